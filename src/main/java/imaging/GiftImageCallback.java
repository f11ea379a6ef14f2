package imaging;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.utils.OnLoadImage;
import com.welritia.mindioffline.GiftViewHolder;

/**
 * Image load result for one gift cell: the cell's spinner stops either way, and a loaded picture
 * replaces the cell's image.
 */
public final class GiftImageCallback implements OnLoadImage {
    public final GiftViewHolder holder;
    public final int kind;

    public GiftImageCallback(GiftViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onImageLoadCompleted(Drawable drawable) {
        holder.progressBar.setVisibility(View.GONE);
        holder.image.setImageDrawable(drawable);
    }

    @Override
    public void onImageLoadFailed(GlideException e) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
