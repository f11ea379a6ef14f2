/*
 * Glide request listener whose mode picks a branch in each callback, though every branch of both
 * callbacks returns false, so Glide still applies its own handling of the load result to the
 * target. Mode 0 also writes an error-level log entry on both outcomes, and the ready callback
 * treats the loaded resource as a Drawable in every mode.
 */
package com.welritia.mindioffline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.utils.Logger;

public final class ImageLoadListener implements RequestListener {
	
	/**
	 * Fixed at construction; values outside 0 to 7 take the fall-through path, which behaves like
	 * the unlogged modes.
	 */
	public final int mode;

	public ImageLoadListener(int mode) {
		this.mode = mode;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
		switch (mode) {
			case 0: {
				Logger.e("GameStatus", "onLoadFailed");
				return false;
			}
			case 1: {
				return false;
			}
			case 2: {
				return false;
			}
			case 3: {
				return false;
			}
			case 4: {
				return false;
			}
			case 5: {
				e.getMessage();
				return false;
			}
			case 6: {
				return false;
			}
			case 7: {
				return false;
			}
		}
		return false;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
		// Each branch casts the resource to Drawable, so this listener fits only requests whose
		// resource is a Drawable; any other type throws ClassCastException here.
		switch (mode) {
			case 0: {
				Drawable image = (Drawable) resource;
				Logger.e("GameStatus", "onResourceReady");
				return false;
			}
			case 1: {
				Drawable image = (Drawable) resource;
				return false;
			}
			case 2: {
				Drawable image = (Drawable) resource;
				return false;
			}
			case 3: {
				Drawable image = (Drawable) resource;
				return false;
			}
			case 4: {
				Drawable image = (Drawable) resource;
				return false;
			}
			case 5: {
				Drawable image = (Drawable) resource;
				return false;
			}
			case 6: {
				Drawable image = (Drawable) resource;
				return false;
			}
			case 7: {
				Drawable image = (Drawable) resource;
				return false;
			}
		}
		Drawable image = (Drawable) resource;
		return false;
	}
}
