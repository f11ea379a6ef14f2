package com.utils;

import java.util.Random;

/**
 * The ludo bot: rolls its dice and picks which token to move. Token positions are path indexes
 * (0 = at home base, 1 = start cell, pathEnd = finished); safe[] marks the indexes where no
 * capture can happen and captureAt[] the ones that would capture an opponent.
 */
public final class LudoProbebility {
    public static final Random random = new Random();

    public static int rollDice() {
        return random.nextInt(6) + 1;
    }

    /**
     * Prefers, in order: a move that finishes a token, a capture, leaving home on a 6, a move onto
     * a safe cell, then the token furthest along. Returns -1 when no token can move.
     */
    public static int chooseToken(int[] positions, int dice, int pathEnd, boolean[] safe, boolean[] captureAt) {
        int best = -1;
        int bestScore = Integer.MIN_VALUE;
        for (int i = 0; i < positions.length; i++) {
            int pos = positions[i];
            int target;
            if (pos >= pathEnd) continue;
            if (pos == 0) {
                if (dice != 6) continue;
                target = 1;
            } else {
                target = pos + dice;
                if (target > pathEnd) continue;
            }
            int score = pos;
            if (target == pathEnd) score += 1000;
            if (captureAt != null && target < captureAt.length && captureAt[target]) score += 800;
            if (pos == 0) score += 600;
            if (safe != null && target < safe.length && safe[target]) score += 200;
            if (score > bestScore) {
                bestScore = score;
                best = i;
            }
        }
        return best;
    }
}
