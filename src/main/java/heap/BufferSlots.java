/*
 * Holds a descriptor and two parallel arrays of one given size, values and their adapters, plus a
 * cursor that starts at 0.
 */
package heap;

import fe.f_2;

import xe.t1_2;

public final class BufferSlots {
    public final f_2 descriptor;
    public final Object[] values;
    public final t1_2<Object>[] adapters;
    public int index;
    public BufferSlots(f_2 descriptor, int size) {
        this.descriptor = descriptor;
        this.values = new Object[size];
        this.adapters = new t1_2[size];
    }
}
