package imageloading;

/**
 * Entry point of the image requests: ImageLoader.get().load(url) gives a request that is then
 * placed into a view.
 */
public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return instance;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
