/*
 * Describes a run of consecutive indexes by its first index and count; last and contains are
 * derived from these two.
 */
package unnamed;

public class ItemRange {

    private int first;
    private int count;

    public ItemRange() {
        this(0, 0);
    }

    public ItemRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        // For example, first 5 and count 3 give last 7. With count 0, last is first − 1, so
        // contains is false for every index.
        return getFirst() + getCount() - 1;
    }


    public int getCount() {
        return count;
    }

    public boolean contains(int index) {
        return index >= getFirst() && index <= getLast();
    }


}
