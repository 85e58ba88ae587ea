// Stand-in for the outside two-phase cube solver library (not served by any registry): own implementation
// of the two-phase method (phase 1 into the group <U,D,R2,L2,F2,B2>, phase 2 to solved), with
// coordinate move tables and pruning tables built at first use and held in static fields.
package solver;

import java.util.Arrays;

/**
 * solve takes 54 facelets in face order U R F D L B (nine each, Kociemba layout); each letter names
 * the face whose centre has that colour. It answers moves such as "R U2 F'" (clockwise as seen
 * facing that face), "" for a solved cube, or "Error n" for a cube that cannot be built or solved:
 * 1 bad length/letters/counts, 2 missing edge, 3 flipped edge, 4 missing corner, 5 twisted corner,
 * 6 parity, 7 no solution found.
 */
public class Solver {
    private static final String FACES = "URFDLB";
    // Per face: outward normal, and the directions of a row ("right") and a column ("down") as seen
    // facing it. Axes: x towards R, y towards U, z towards F.
    private static final int[][] NRM = {{0, 1, 0}, {1, 0, 0}, {0, 0, 1}, {0, -1, 0}, {-1, 0, 0}, {0, 0, -1}};
    private static final int[][] RGT = {{1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {1, 0, 0}, {0, 0, 1}, {-1, 0, 0}};
    private static final int[][] DWN = {{0, 0, 1}, {0, -1, 0}, {0, -1, 0}, {0, 0, -1}, {0, -1, 0}, {0, -1, 0}};
    // Phase 2 moves (index face*3 + quarter turns - 1): U, U2, U', D, D2, D', R2, F2, L2, B2.
    private static final int[] P2 = {0, 1, 2, 9, 10, 11, 4, 7, 13, 16};
    // Search nodes spent looking for a shorter answer once one is found.
    private static final int BUDGET = 100000;
    private static final int NTW = 2187, NFL = 2048, NSL = 495, NP8 = 40320, NP4 = 24;

    private static int[][] cornerF, edgeF;        // facelets of each slot, reference facelet first
    private static int[][] mcp, mco, mep, meo;     // cubie effect of a clockwise quarter turn of each face
    private static int slice0;                     // slice coordinate of the solved cube
    private static int[] twMv, flMv, slMv, cpMv, epMv, spMv;
    private static byte[] prTw, prFl, prCp, prEp;

    private final int[] mv = new int[64];
    private Cubies start;
    private int best;
    private int[] bestMv;
    private int budget;

    public Solver() {
    }

    /**
     * Takes only the facelets, with no depth limit or time-out argument as in the library it
     * stands for, so it never answers a time-out error; once a first answer is found, the search
     * stops after BUDGET more nodes, so a shorter answer may be missed.
     */
    public String solve(String facelets) {
        if (facelets == null || facelets.length() != 54) return "Error 1";
        int[] map = new int[128];
        Arrays.fill(map, -1);
        for (int f = 0; f < 6; f++) {
            char ch = facelets.charAt(f * 9 + 4);
            if (ch >= 128 || map[ch] >= 0) return "Error 1";
            map[ch] = f;
        }
        int[] col = new int[54];
        int[] count = new int[6];
        for (int i = 0; i < 54; i++) {
            char ch = facelets.charAt(i);
            if (ch >= 128 || map[ch] < 0) return "Error 1";
            col[i] = map[ch];
            count[col[i]]++;
        }
        for (int f = 0; f < 6; f++) if (count[f] != 9) return "Error 1";
        init();
        Cubies c = new Cubies();
        int err = c.read(col);
        if (err != 0) return "Error " + err;
        start = c;
        best = 99;
        bestMv = null;
        budget = BUDGET;
        int tw = c.get(0), fl = c.get(1), sl = c.get(2);
        for (int d1 = 0; d1 <= 14 && d1 < best && budget > 0; d1++) search1(tw, fl, sl, d1, 0, -1);
        if (bestMv == null) return "Error 7";
        return format(bestMv);
    }

    /** Joins the moves, merging neighbours on the same face. */
    private static String format(int[] moves) {
        int[] face = new int[moves.length], quarters = new int[moves.length];
        int n = 0;
        for (int m : moves) {
            int f = m / 3, q = m % 3 + 1;
            if (n > 0 && face[n - 1] == f) {
                quarters[n - 1] = (quarters[n - 1] + q) % 4;
                if (quarters[n - 1] == 0) n--;
            } else {
                face[n] = f;
                quarters[n++] = q;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            if (i > 0) sb.append(' ');
            sb.append(FACES.charAt(face[i])).append(quarters[i] == 1 ? "" : quarters[i] == 2 ? "2" : "'");
        }
        return sb.toString();
    }

    /** True when face f may follow face last (no repeat, opposite faces in one order only). */
    private static boolean allowed(int f, int last) {
        return f != last && f + 3 != last;
    }

    private void search1(int tw, int fl, int sl, int depth, int n, int last) {
        if (bestMv != null) budget--;
        if (depth == 0) {
            if (tw == 0 && fl == 0 && sl == slice0 && (n == 0 || !isPhase2(mv[n - 1]))) phase2(n);
            return;
        }
        for (int f = 0; f < 6; f++) {
            if (!allowed(f, last)) continue;
            for (int m = f * 3; m < f * 3 + 3; m++) {
                int ntw = twMv[tw * 18 + m], nfl = flMv[fl * 18 + m], nsl = slMv[sl * 18 + m];
                if (Math.max(prTw[nsl * NTW + ntw], prFl[nsl * NFL + nfl]) >= depth) continue;
                mv[n] = m;
                search1(ntw, nfl, nsl, depth - 1, n + 1, f);
                if (budget <= 0) return;
            }
        }
    }

    private static boolean isPhase2(int m) {
        for (int p : P2) if (p == m) return true;
        return false;
    }

    /** Runs phase 2 from the end of the n phase-1 moves in mv, keeping any shorter total. */
    private void phase2(int n) {
        Cubies c = start.copy();
        for (int i = 0; i < n; i++) for (int q = 0; q <= mv[i] % 3; q++) c.turn(mv[i] / 3);
        int cp = c.get(3), ep = c.get(4), sp = c.get(5);
        int limit = Math.min(20, best - 1 - n);
        for (int d2 = Math.max(prCp[cp * NP4 + sp], prEp[ep * NP4 + sp]); d2 <= limit; d2++) {
            if (search2(cp, ep, sp, d2, n, -1)) {
                best = n + d2;
                bestMv = Arrays.copyOf(mv, best);
                break;
            }
        }
    }

    private boolean search2(int cp, int ep, int sp, int depth, int n, int last) {
        if (bestMv != null) budget--;
        if (depth == 0) return cp == 0 && ep == 0 && sp == 0;
        for (int k = 0; k < P2.length; k++) {
            int f = P2[k] / 3;
            if (!allowed(f, last)) continue;
            int ncp = cpMv[cp * 10 + k], nep = epMv[ep * 10 + k], nsp = spMv[sp * 10 + k];
            if (Math.max(prCp[ncp * NP4 + nsp], prEp[nep * NP4 + nsp]) >= depth) continue;
            mv[n] = P2[k];
            if (search2(ncp, nep, nsp, depth - 1, n + 1, f)) return true;
        }
        return false;
    }

    // ---- tables ----

    private static synchronized void init() {
        if (prEp != null) return;
        buildGeometry();
        slice0 = new Cubies().get(2);
        int[] all = new int[18];
        for (int m = 0; m < 18; m++) all[m] = m;
        twMv = moveTable(0, NTW, all);
        flMv = moveTable(1, NFL, all);
        slMv = moveTable(2, NSL, all);
        cpMv = moveTable(3, NP8, P2);
        epMv = moveTable(4, NP8, P2);
        spMv = moveTable(5, NP4, P2);
        prTw = prune(slMv, twMv, NSL, NTW, 18, slice0 * NTW);
        prFl = prune(slMv, flMv, NSL, NFL, 18, slice0 * NFL);
        prCp = prune(cpMv, spMv, NP8, NP4, 10, 0);
        prEp = prune(epMv, spMv, NP8, NP4, 10, 0);
    }

    /** Table of coordinate kind over its moves: each value is set once and turned face by face. */
    private static int[] moveTable(int kind, int size, int[] moves) {
        int nm = moves.length;
        int[] t = new int[size * nm];
        boolean corners = kind == 0 || kind == 3;
        Cubies c = new Cubies();
        for (int v = 0; v < size; v++) {
            c.set(kind, v);
            for (int k = 0; k < nm; k++) {
                if (k > 0 && moves[k] / 3 == moves[k - 1] / 3) continue;
                int f = moves[k] / 3;
                for (int q = 0; q < 4; q++) {
                    if (corners) c.turnCorners(f);
                    else c.turnEdges(f);
                    for (int j = k; j < nm && moves[j] / 3 == f; j++) if (moves[j] % 3 == q) t[v * nm + j] = c.get(kind);
                }
            }
        }
        return t;
    }

    /**
     * Breadth-first distances to goal over index a*nb+b, a and b moved by their own tables. Once
     * half is filled, each pass looks back from the unfilled entries (the move sets hold inverses).
     */
    private static byte[] prune(int[] ma, int[] mb, int na, int nb, int nm, int goal) {
        byte[] p = new byte[na * nb];
        Arrays.fill(p, (byte) -1);
        p[goal] = 0;
        int filled = 1;
        for (int d = 0, before = 0; filled > before; d++) {
            before = filled;
            boolean back = filled > p.length / 2;
            for (int i = 0; i < p.length; i++) {
                if (back ? p[i] >= 0 : p[i] != d) continue;
                int a = i / nb * nm, b = i % nb * nm;
                for (int m = 0; m < nm; m++) {
                    int j = ma[a + m] * nb + mb[b + m];
                    if (back && p[j] == d) {
                        p[i] = (byte) (d + 1);
                        filled++;
                        break;
                    } else if (!back && p[j] < 0) {
                        p[j] = (byte) (d + 1);
                        filled++;
                    }
                }
            }
        }
        return p;
    }

    // ---- geometry: facelet positions, slots and face turns derived from the layout ----

    private static int[] pos(int i) {
        int f = i / 9, r = i % 9 / 3, c = i % 3;
        int[] p = new int[3];
        for (int k = 0; k < 3; k++) p[k] = NRM[f][k] + (c - 1) * RGT[f][k] + (r - 1) * DWN[f][k];
        return p;
    }

    private static int facelet(int[] p, int[] normal) {
        for (int i = 0; i < 54; i++) if (Arrays.equals(pos(i), p) && Arrays.equals(NRM[i / 9], normal)) return i;
        throw new IllegalStateException();
    }

    private static int[] axis(int k, int sign) {
        int[] v = new int[3];
        v[k] = sign;
        return v;
    }

    /** Clockwise quarter turn of v about outward normal n, as seen facing that face. */
    private static int[] rot(int[] n, int[] v) {
        int dot = n[0] * v[0] + n[1] * v[1] + n[2] * v[2];
        return new int[]{n[2] * v[1] - n[1] * v[2] + n[0] * dot, n[0] * v[2] - n[2] * v[0] + n[1] * dot,
                n[1] * v[0] - n[0] * v[1] + n[2] * dot};
    }

    private static void buildGeometry() {
        // Corners: U/D facelet first, the other two in one fixed turning sense for every slot.
        cornerF = new int[8][];
        int k = 0;
        for (int y = 1; y >= -1; y -= 2) {
            for (int z = 1; z >= -1; z -= 2) {
                for (int x = 1; x >= -1; x -= 2) {
                    int[] p = {x, y, z};
                    int a = facelet(p, axis(1, y)), b = facelet(p, axis(0, x)), c = facelet(p, axis(2, z));
                    cornerF[k++] = x * y * z > 0 ? new int[]{a, c, b} : new int[]{a, b, c};
                }
            }
        }
        // Edges: the eight U/D edges first (U/D facelet first), then the four middle-layer edges
        // (F/B facelet first).
        edgeF = new int[12][];
        k = 0;
        for (int y = 1; y >= -1; y--) {
            for (int z = 1; z >= -1; z--) {
                for (int x = 1; x >= -1; x--) {
                    int[] p = {x, y, z};
                    if ((x == 0 ? 1 : 0) + (y == 0 ? 1 : 0) + (z == 0 ? 1 : 0) != 1) continue;
                    if (y != 0) {
                        edgeF[k++] = new int[]{facelet(p, axis(1, y)), x != 0 ? facelet(p, axis(0, x)) : facelet(p, axis(2, z))};
                    }
                }
            }
        }
        for (int z = 1; z >= -1; z -= 2) {
            for (int x = 1; x >= -1; x -= 2) {
                int[] p = {x, 0, z};
                edgeF[k++] = new int[]{facelet(p, axis(2, z)), facelet(p, axis(0, x))};
            }
        }
        // Face turns as facelet permutations, then read back as cubie moves.
        mcp = new int[6][];
        mco = new int[6][];
        mep = new int[6][];
        meo = new int[6][];
        for (int f = 0; f < 6; f++) {
            int[] col = new int[54];
            for (int i = 0; i < 54; i++) col[i] = i / 9;
            for (int i = 0; i < 54; i++) {
                int[] p = pos(i);
                if (p[0] * NRM[f][0] + p[1] * NRM[f][1] + p[2] * NRM[f][2] == 1) {
                    col[facelet(rot(NRM[f], p), rot(NRM[f], NRM[i / 9]))] = i / 9;
                }
            }
            Cubies c = new Cubies();
            c.read(col);
            mcp[f] = c.cp;
            mco[f] = c.co;
            mep[f] = c.ep;
            meo[f] = c.eo;
        }
    }

    // ---- cubie level ----

    /** Slot i holds corner cp[i] twisted co[i] and edge ep[i] flipped eo[i]. */
    private static final class Cubies {
        int[] cp = new int[8], co = new int[8], ep = new int[12], eo = new int[12];
        private final int[] tmp = new int[12], tmp2 = new int[12];

        Cubies() {
            reset();
        }

        void reset() {
            for (int i = 0; i < 12; i++) {
                if (i < 8) {
                    cp[i] = i;
                    co[i] = 0;
                }
                ep[i] = i;
                eo[i] = 0;
            }
        }

        Cubies copy() {
            Cubies c = new Cubies();
            c.cp = cp.clone();
            c.co = co.clone();
            c.ep = ep.clone();
            c.eo = eo.clone();
            return c;
        }

        /** Reads facelet colours (face indices); answers 0 or an error code. */
        int read(int[] col) {
            boolean[] seen = new boolean[12];
            int err = 0;
            for (int i = 0; i < 12 && err == 0; i++) {
                int a = col[edgeF[i][0]], b = col[edgeF[i][1]];
                ep[i] = -1;
                for (int j = 0; j < 12; j++) {
                    int ha = edgeF[j][0] / 9, hb = edgeF[j][1] / 9;
                    if (ha == a && hb == b || ha == b && hb == a) {
                        ep[i] = j;
                        eo[i] = ha == a ? 0 : 1;
                    }
                }
                if (ep[i] < 0 || seen[ep[i]]) err = 2;
                else seen[ep[i]] = true;
            }
            if (err == 0 && sum(eo, 12) % 2 != 0) err = 3;
            seen = new boolean[8];
            for (int i = 0; i < 8 && err == 0; i++) {
                int[] s = cornerF[i];
                int o = 0;
                while (o < 3 && col[s[o]] != 0 && col[s[o]] != 3) o++;
                cp[i] = -1;
                for (int j = 0; j < 8 && o < 3; j++) {
                    int[] h = cornerF[j];
                    if (col[s[o]] == h[0] / 9 && col[s[(o + 1) % 3]] == h[1] / 9 && col[s[(o + 2) % 3]] == h[2] / 9) {
                        cp[i] = j;
                        co[i] = o;
                    }
                }
                if (cp[i] < 0 || seen[cp[i]]) err = 4;
                else seen[cp[i]] = true;
            }
            if (err == 0 && sum(co, 8) % 3 != 0) err = 5;
            if (err == 0 && parity(cp, 0, 8) != parity(ep, 0, 12)) err = 6;
            return err;
        }

        void turn(int f) {
            turnCorners(f);
            turnEdges(f);
        }

        void turnCorners(int f) {
            int[] p = mcp[f], o = mco[f];
            for (int i = 0; i < 8; i++) {
                tmp[i] = cp[p[i]];
                tmp2[i] = (co[p[i]] + o[i]) % 3;
            }
            System.arraycopy(tmp, 0, cp, 0, 8);
            System.arraycopy(tmp2, 0, co, 0, 8);
        }

        void turnEdges(int f) {
            int[] p = mep[f], o = meo[f];
            for (int i = 0; i < 12; i++) {
                tmp[i] = ep[p[i]];
                tmp2[i] = eo[p[i]] ^ o[i];
            }
            System.arraycopy(tmp, 0, ep, 0, 12);
            System.arraycopy(tmp2, 0, eo, 0, 12);
        }

        /** Coordinates: 0 twist, 1 flip, 2 middle-edge slots, 3 corner perm, 4 U/D edge perm, 5 middle edge perm. */
        int get(int kind) {
            int v = 0;
            switch (kind) {
                case 0:
                    for (int i = 0; i < 7; i++) v = v * 3 + co[i];
                    return v;
                case 1:
                    for (int i = 0; i < 11; i++) v = v * 2 + eo[i];
                    return v;
                case 2:
                    for (int i = 0, k = 0; i < 12; i++) if (ep[i] >= 8) v += choose(i, ++k);
                    return v;
                case 3:
                    return rank(cp, 0, 8);
                case 4:
                    return rank(ep, 0, 8);
                default:
                    return rank(ep, 8, 4);
            }
        }

        void set(int kind, int v) {
            reset();
            switch (kind) {
                case 0:
                    for (int i = 6; i >= 0; i--, v /= 3) co[i] = v % 3;
                    co[7] = (3 - sum(co, 7) % 3) % 3;
                    break;
                case 1:
                    for (int i = 10; i >= 0; i--, v /= 2) eo[i] = v % 2;
                    eo[11] = sum(eo, 11) % 2;
                    break;
                case 2:
                    Arrays.fill(ep, -1);
                    for (int k = 4; k >= 1; k--) {
                        int i = 11;
                        while (choose(i, k) > v) i--;
                        v -= choose(i, k);
                        ep[i] = 7 + k;
                    }
                    for (int i = 0, e = 0; i < 12; i++) if (ep[i] < 0) ep[i] = e++;
                    break;
                case 3:
                    unrank(cp, 0, 8, v);
                    break;
                case 4:
                    unrank(ep, 0, 8, v);
                    break;
                default:
                    unrank(ep, 8, 4, v);
            }
        }
    }

    private static int sum(int[] a, int n) {
        int s = 0;
        for (int i = 0; i < n; i++) s += a[i];
        return s;
    }

    private static int choose(int n, int k) {
        if (k > n) return 0;
        int r = 1;
        for (int i = 0; i < k; i++) r = r * (n - i) / (i + 1);
        return r;
    }

    private static int parity(int[] a, int off, int n) {
        int s = 0;
        for (int i = 0; i < n; i++) for (int j = i + 1; j < n; j++) if (a[off + j] < a[off + i]) s++;
        return s % 2;
    }

    /** Lehmer rank of a[off..off+n). */
    private static int rank(int[] a, int off, int n) {
        int r = 0;
        for (int i = 0; i < n; i++) {
            int s = 0;
            for (int j = i + 1; j < n; j++) if (a[off + j] < a[off + i]) s++;
            r = r * (n - i) + s;
        }
        return r;
    }

    /** Writes the permutation of off..off+n-1 with Lehmer rank r into a[off..off+n). */
    private static void unrank(int[] a, int off, int n, int r) {
        int[] digit = new int[n];
        for (int i = n - 1; i >= 0; i--) {
            digit[i] = r % (n - i);
            r /= n - i;
        }
        boolean[] used = new boolean[n];
        for (int i = 0; i < n; i++) {
            int k = digit[i], v = 0;
            while (used[v] || k-- > 0) v++;
            used[v] = true;
            a[off + i] = off + v;
        }
    }
}
