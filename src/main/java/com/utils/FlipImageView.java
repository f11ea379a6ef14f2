/*
 * Shows one of two drawables, a default and a flipped one, and swaps them with a 3D flip animation
 * driven by the inner FlipAnimator. init reads the duration, interpolator, rotation axes,
 * direction and starting state from styled attributes, falling back to resource defaults.
 * toggleFlip starts the animation, and applyTransformation rotates the view through the first
 * half, switches to the target drawable at the midpoint, then rotates back to face-on. Animation
 * start and end are passed on to an optional OnFlipListener.
 */
package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatImageView;

import com.welritia.mindioffline.R;
import com.welritia.mindioffline.ResourceAttrIds;

public class FlipImageView extends AppCompatImageView implements View.OnClickListener, Animation.AnimationListener
{
	/**
	 * Used whenever the styled attributes give no interpolator resource.
	 */
	private final Interpolator fDefaultInterpolator = new DecelerateInterpolator();

	private Drawable mDrawable;
	private Drawable mFlippedDrawable;

	private boolean mIsDefaultAnimated;
	private boolean mIsFlipped;
	private boolean mIsRotationReversed;
	private boolean mIsRotationXEnabled;
	private boolean mIsRotationYEnabled;
	private boolean mIsRotationZEnabled;

	private FlipAnimator mAnimation;

	private OnFlipListener mListener;

	public interface OnFlipListener
	{
		void onClick(FlipImageView view);
		void onFlipEnd(FlipImageView view);
		void onFlipStart(FlipImageView view);
	}

	/**
	 * A single instance is reused for every flip. setToDrawable must be called before each start
	 * so the midpoint swap happens once, with the right image.
	 */
	public class FlipAnimator extends Animation
	{
		private Camera camera;

		private float centerX;
		private float centerY;

		private Drawable toDrawable;

		private boolean visibilitySwapped;

		// Constructors
		public FlipAnimator()
		{
			// Keeps the final transform after the animation ends instead of snapping back to the
			// starting frame.
			setFillAfter(true);
		}

		// Animation callbacks
		@Override
		public void applyTransformation(float interpolatedTime, Transformation t)
		{
			double piRadianInterpolatedTime = Math.PI * interpolatedTime;

			// Works out to 180 × interpolatedTime degrees: 0.25 gives 45° and 0.5 gives 90°, where
			// the image is edge-on.
			float rotFloat = (float) (180.0 * piRadianInterpolatedTime / Math.PI);
			if(mIsRotationReversed ) { rotFloat = -rotFloat; }

			// In the second half the angle is moved by 180° so the new image rises from edge-on to
			// flat. Not reversed, 0.75 gives 135 − 180 = −45° and 1.0 gives 0°. Reversed, 0.75
			// gives −135 + 180 = 45°.
			if (interpolatedTime >= 0.5f)
			{
				if(mIsRotationReversed ) { rotFloat = 180f + rotFloat; }
				else { rotFloat -= 180f; }

				// applyTransformation runs on every frame, so the flag limits setImageDrawable to
				// once per run.
				if (!visibilitySwapped)
				{
					setImageDrawable(toDrawable);
					visibilitySwapped = true;
				}
			}

			Matrix matrix = t.getMatrix();
			camera.save();
			// Pushes the image away along z by 150 × sin(π·t): nothing at the start and end, 150
			// at the midpoint, so the flip appears to recede and return.
			camera.translate(0.0F, 0.0F, (float) (150.0 * Math.sin(piRadianInterpolatedTime)));
			camera.rotateX(mIsRotationXEnabled ? rotFloat : 0.0F);
			camera.rotateY(mIsRotationYEnabled ? rotFloat : 0.0F);
			camera.rotateZ(mIsRotationZEnabled ? rotFloat : 0.0F);
			camera.getMatrix(matrix);
			camera.restore();
			// Moves the pivot from the top-left corner to the view centre, so the rotation turns
			// about the middle of the image.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight)
		{
			super.initialize(width, height, parentWidth, parentHeight);
			camera = new Camera();
			// Integer division, so an odd width of 101 puts the centre at 50.
			centerX = width / 2;
			centerY = height / 2;
		}

		// Public methods
		public void setToDrawable(Drawable to)
		{
			toDrawable = to;
			// Re-arms the midpoint swap for the next run.
			visibilitySwapped = false;
		}
	}

	public FlipImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs, 0);
	}

	public FlipImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	public FlipImageView(Context context)
	{
		super(context);
		init(context, null, 0);
	}

	private void init(Context context, AttributeSet attrs, int defStyle)
	{
		int defDuration					= context.getResources().getInteger( R.integer.anim_def_duration);
		int defAxis						= context.getResources().getInteger( R.integer.anim_def_rotation_axis);
		boolean defAnimated				= context.getResources().getBoolean( R.bool.anim_def_animated);
		boolean defFlipped				= context.getResources().getBoolean( R.bool.anim_def_flipped);
		boolean defRotationReversed		= context.getResources().getBoolean( R.bool.anim_def_rotation_reversed);

		// Load attributes
		final TypedArray array = context.obtainStyledAttributes(
				attrs, ResourceAttrIds.dimensionAttrIds, defStyle, 0);

		// Attribute indices refer to positions in ResourceAttrIds.dimensionAttrIds: 0 flipped
		// drawable, 1 duration, 2 interpolator, 3 axis, 4 animated, 5 flipped, 6 reversed.
		mIsDefaultAnimated		= array.getBoolean( 4, defAnimated);
		mIsFlipped				= array.getBoolean( 5, defFlipped);
		mFlippedDrawable		= array.getDrawable( 0);

		int duration			= array.getInt( 1, defDuration);

		int resId				= array.getResourceId( 2, 0);
		// A resource id of 0 means the attribute is absent, which selects the
		// DecelerateInterpolator.
		Interpolator interpolator = resId > 0
				? AnimationUtils.loadInterpolator( context, resId) : fDefaultInterpolator;

		int axis				= array.getInteger( 3, defAxis);
		// The axis is a bit mask: 1 enables X, 2 enables Y and 4 enables Z. For example, 3 rotates
		// about X and Y together, and 4 rotates about Z only.
		mIsRotationXEnabled		= (axis & 1) != 0;
		mIsRotationYEnabled		= (axis & 2) != 0;
		mIsRotationZEnabled		= (axis & 4) != 0;

		// Get default drawable
		mDrawable = getDrawable();

		mIsRotationReversed		= array.getBoolean( 6, defRotationReversed);

		mAnimation = new FlipAnimator();
		mAnimation.setAnimationListener(this);
		mAnimation.setInterpolator(interpolator);
		mAnimation.setDuration(duration);

		setOnClickListener(this);

		// Reflect current flipped state
		setImageDrawable(mIsFlipped ? mFlippedDrawable : mDrawable);

		// The TypedArray is recycled only after every attribute has been read.
		array.recycle();
	}

	// Public methods
	public boolean isAnimated()
	{
		return mIsDefaultAnimated;
	}

	public boolean isFlipped()
	{
		return mIsFlipped;
	}

	// Animation listener callbacks
	@Override
	public void onAnimationEnd(Animation animation)
	{
		if (mListener != null)
		{
			mListener.onFlipEnd(this);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		if (mListener != null)
		{
			mListener.onFlipStart(this);
		}
	}

	// Click listener callbacks
	@Override
	public void onClick(View view)
	{
		
	}

	// Public methods
	public void setDrawable(Drawable drawable)
	{
		mDrawable = drawable;
		// While the view is flipped, the new default image is stored but not shown.
		if (!mIsFlipped)
		{
			setImageDrawable(mDrawable);
		}
	}

	public void setDuration(int duration)
	{
		mAnimation.setDuration(duration);
	}

	public void setFlippedDrawable(Drawable drawable)
	{
		mFlippedDrawable = drawable;
		// While the view is not flipped, the new flipped image is stored but not shown.
		if (mIsFlipped)
		{
			setImageDrawable(mFlippedDrawable);
		}
	}

	public void setInterpolator(Interpolator interpolator)
	{
		mAnimation.setInterpolator(interpolator);
	}

	/**
	 * Axis setters affect only flips started afterwards, because applyTransformation reads these
	 * fields on each frame.
	 */
	public void setRotationXEnabled(boolean enabled)
	{
		mIsRotationXEnabled = enabled;
	}

	public void setRotationYEnabled(boolean enabled)
	{
		mIsRotationYEnabled = enabled;
	}

	public void setRotationZEnabled(boolean enabled)
	{
		mIsRotationZEnabled = enabled;
	}

	// Public methods
	public void toggleFlip()
	{
		// Uses the animated flag from the styled attributes to decide whether to animate.
		toggleFlip(mIsDefaultAnimated);
	}

	public void toggleFlip(boolean useAnimation)
	{
		mIsFlipped = false;

		// With animation, the drawable changes at the animation midpoint. Without it, the flipped
		// drawable is set at once.
		if (useAnimation)
		{
			mAnimation.setToDrawable(mFlippedDrawable);
			startAnimation(mAnimation);
		}
		else
		{
			setImageDrawable(mFlippedDrawable);
		}

		mIsFlipped = !mIsFlipped;
	}
}
