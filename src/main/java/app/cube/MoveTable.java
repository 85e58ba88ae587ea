/*
 * Lazily built singleton that maps move names to three-int entries; getInstance uses
 * double-checked locking on a volatile field, so every thread sees one fully built table.
 */
package app.cube;

import java.util.HashMap;

public final class MoveTable {
    
    public static volatile MoveTable instance;
    
    /**
     * The no-argument constructor fills it with String keys and int[] values.
     */
    public HashMap moves;

    public MoveTable() {
        moves = new HashMap<String, int[]>();
        // Entries group by their first value: F, S and B share 1, L, M and R share 2, and U, E and
        // D share 0; each primed move has the opposite sign in the third value from its unprimed
        // move.
        moves.put("F", new int[]{ 1, 0, -1 });
        moves.put("F'", new int[]{ 1, 0, 1 });
        moves.put("S", new int[]{ 1, 1, -1 });
        moves.put("S'", new int[]{ 1, 1, 1 });
        moves.put("B", new int[]{ 1, 2, 1 });
        moves.put("B'", new int[]{ 1, 2, -1 });
        moves.put("L", new int[]{ 2, 2, 1 });
        moves.put("L'", new int[]{ 2, 2, -1 });
        moves.put("M", new int[]{ 2, 1, 1 });
        moves.put("M'", new int[]{ 2, 1, -1 });
        moves.put("R", new int[]{ 2, 0, -1 });
        moves.put("R'", new int[]{ 2, 0, 1 });
        moves.put("U", new int[]{ 0, 2, 1 });
        moves.put("U'", new int[]{ 0, 2, -1 });
        moves.put("E", new int[]{ 0, 1, -1 });
        moves.put("E'", new int[]{ 0, 1, 1 });
        moves.put("D", new int[]{ 0, 0, -1 });
        moves.put("D'", new int[]{ 0, 0, 1 });
    }

    public static MoveTable getInstance() {
        if (instance == null) { // if instance not yet created
            synchronized (MoveTable.class) { // lock the whole class
                if (instance == null) { // make sure instance not yet created
                    instance = new MoveTable();
                }
            }
        }
        return instance;
    }

    // Leaves the move map unset.
    public MoveTable(int ignored) {}
    
}
