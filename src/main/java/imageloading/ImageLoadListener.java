package imageloading;

/**
 * Told whether the image of an ImageRequest reached its view.
 */
public interface ImageLoadListener {
    void onSuccess();

    void onError(Exception e);
}
