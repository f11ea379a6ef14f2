package board;

import java.util.ArrayList;

/**
 * One cell of a colour's path on the ludo board. Every colour keeps its own cells, so tokenIds
 * holds only that colour's tokens; cells of two paths that stand on the same square are equal
 * (same x and y), which is how indexOf finds the other colours on a square. isBlock is false on
 * the safe squares (start and star cells) and on the home column, where no token can be captured.
 */
public class BoardCell {
    public final float x;
    public final float y;
    public final boolean isBlock;
    public final ArrayList<Integer> tokenIds = new ArrayList<>();

    public BoardCell(float x, float y, boolean isBlock) {
        this.x = x;
        this.y = y;
        this.isBlock = isBlock;
    }

    public void addToken(int id) {
        tokenIds.add(id);
    }

    public void removeToken(int id) {
        tokenIds.remove(Integer.valueOf(id));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BoardCell)) return false;
        BoardCell other = (BoardCell) o;
        return other.x == x && other.y == y;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }
}
