/*
 * A binary heap with the smallest element on top, kept in a growable array. Each element also
 * stores its own slot through HeapItem, so it can later be removed by position. offer appends and
 * sifts up. removeAt moves the last element into the gap and sifts it up or down, and swap keeps
 * the stored slots in step. peek and remove lock the heap; offer and removeAt take no lock
 * themselves.
 */
package heap;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import ne.k_2;

import xe.t0;

public class BinaryHeap<T extends HeapItem & Comparable<? super T>> {
    private volatile int _size;
    public T[] elements;

    public final int getSize() {
        return sizeUpdater.get(this);
    }

    public final void offer(t0.c_2 node) {
        node.setOwner((t0.d_2) this);
        T[] e = elements;
        if (e == null) {
            // The first offer allocates four slots, and a full array doubles. For example, a fifth
            // item grows it from 4 to 8.
            e = (T[]) new HeapItem[4];
            elements = e;
        } else if (getSize() >= e.length) {
            T[] ts = Arrays.copyOf(e, getSize() * 2);
            k_2.e(ts, "copyOf(this, newSize)");
            e = ts;
            elements = e;
        }
        int i = getSize();
        sizeUpdater.set(this, i + 1);
        e[i] = (T) node;
        node.d = i;
        siftUp(i);
    }

    public final T peek() {
        synchronized(this) {
            T[] e = elements;
            // Returns null when no array exists yet, and also once the heap is emptied, because
            // removeAt clears the slot it frees.
            return e != null? e[0] : null;
        }
    }

    public final void remove(HeapItem node) {
        synchronized(this) {
            if (node.getHeap() != null) {
                removeAt(node.getIndex());
            }
        }
    }

    public final T removeAt(int index) {
        T[] e = this.elements;
        k_2.c(e);

        // Example: with three items, removeAt(0) lowers the size to 2. It swaps the last item into
        // slot 0 and the removed one into slot 2, sifts slot 0 down, then detaches and returns
        // slot 2.
        sizeUpdater.set(this, getSize() - 1);
        if (index < getSize()) {
            swap(index, getSize());
            int parent = (index - 1) / 2;
            if (index > 0 && e[index].compareTo(e[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= getSize()) {
                        break;
                    }
                    T[] e1 = this.elements;
                    k_2.c(e1);

                    int right = left + 1;
                    int j = (right < getSize() && e1[right].compareTo(e1[left]) < 0) ? right : left;
                    if (e1[index].compareTo(e1[j]) <= 0) {
                        break;
                    }
                    swap(index, j);
                    index = j;
                }
            }
        }
        T r = e[getSize()];
        k_2.c(r);

        r.setOwner(null);
        r.setIndex(-1);
        e[getSize()] = null;
        return r;
    }

    public final void siftUp(int startIndex) {
        int i = startIndex;
        while(true) {
            if (i > 0) {
                T[] e = elements;
                k_2.c(e);

                // The parent of slot i is (i - 1) / 2, so slot 5 checks slot 2.
                int parent = (i - 1) / 2;
                if (e[parent].compareTo(e[i]) > 0) {
                    swap(i, parent);
                    i = parent;
                    continue;
                }
            }
            return;
        }
    }

    public final void swap(int i, int j) {
        T[] e = elements;
        k_2.c(e);

        T n = e[j];
        k_2.c(n);

        T n2 = e[i];
        k_2.c(n2);

        e[i] = n;
        e[j] = n2;
        n.setIndex(i);
        n2.setIndex(j);
    }

    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size");

}
