// Stand-in for androidx AdapterHelper.UpdateOp (cmd 1 add, 2 remove, 4 update, 8 move).
package recycler;

public class RecyclerUpdate {
    public int cmd, positionStart, itemCount;
}
