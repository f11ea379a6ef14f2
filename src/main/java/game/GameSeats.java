package game;

import java.util.ArrayList;
import java.util.Random;

/**
 * Seat state of a four-seat offline Mindi table: whose turn it is, who led the first hand and the
 * cards of the player's own hand (card strings such as "S-10-0").
 */
public class GameSeats {
    public final Random random = new Random();
    public int turnSeat = 1;
    public int firstTurnSeat = 1;
    public final ArrayList<String> cards = new ArrayList<String>();
}
