package platform;

import app.random.BaseRandom;
import app.random.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Makes the platform random source behind RandomSource.implRandom: one that draws from the
 * calling thread's ThreadLocalRandom.
 */
public class RandomProvider {
    public static final RandomProvider provider = new RandomProvider();

    public RandomSource create() {
        return new BaseRandom() {
            @Override
            public Random getRandom() {
                return ThreadLocalRandom.current();
            }
        };
    }
}
