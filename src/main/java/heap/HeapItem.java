/*
 * Lets BinaryHeap record and read each element's owning heap and slot.
 */
package heap;

import xe.t0;

public interface HeapItem {
    BinaryHeap<?> getHeap();
    void setOwner(t0.d_2 owner);
    void setIndex(int index);
    int getIndex();

}
