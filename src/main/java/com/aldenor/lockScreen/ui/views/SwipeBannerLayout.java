/*
 * Builds a full-screen banner overlay: a black container holding a white outlined border, a web
 * view inset 2 dp inside it, a centered spinner and a 64 dp close button pinned top-right. The
 * banner starts hidden (GONE). loadUrl starts a page and sets the loaded flag, and fadeIn reveals
 * the banner only while that flag is set. hide and close clear the flag, so the next loadUrl runs
 * again. The JsBridge created in configureWebView is handed this layout as its BannerListener.
 * close, setInteractionEnabled and off-thread navigate calls post their work to the view's queue
 * so web view changes happen on the UI thread.
 */
package com.aldenor.lockScreen.ui.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.bridge.BannerListener;
import com.aldenor.bridge.JsBridge;
import com.aldenor.web.PageSize;
import com.aldenor.infra.navigation.IntentDispatcher;
import com.aldenor.infra.navigation.UrlOpener;
import com.aldenor.infra.ui.ViewPagerWebView;
import com.aldenor.infra.utils.display.DisplayUtils;
import com.aldenor.lockScreen.config.WebViewOptions;
import com.aldenor.lockScreen.query.UserQueryApi;
import com.aldenor.utils.LockScreenAPI;

public class SwipeBannerLayout extends RelativeLayout implements BannerListener
{
	/**
	 * Holds the most recent fade-in so hide can cancel it; it stays null until fadeIn runs while
	 * loaded is set.
	 */
	protected Animation fadeAnimation;
	protected JsBridge jsBridge;
	/**
	 * Set by loadUrl after starting a load and cleared by hide; it blocks a second loadUrl and is
	 * required by fadeIn.
	 */
	protected boolean loaded;
	protected View progressBar;
	protected View closeButton;
	/**
	 * Starts true and is set true again when a fade ends; no code shown here sets it false.
	 */
	protected boolean ready = true;
	protected ViewPagerWebView webView;

	public SwipeBannerLayout(Context context)
	{
		super(context);

		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		// Children of this container stack in the order they are added, so the border sits beneath
		// the web view, and the spinner and close button draw on top of web content.
		RelativeLayout rl = new RelativeLayout(context);
		rl.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		rl.setBackgroundColor(Color.BLACK);
		rl.addView(createBorder(context));

		// Created before the web view so it can be passed to setProgressBar, but added to rl after
		// the web view so it draws above it.
		progressBar = createProgressBar(context);

		webView = new ViewPagerWebView(context);
		LayoutParams paramsWeb = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// The 2 dp inset on every side equals the border's stroke width in createBorder, so the
		// web view leaves the edges of the white frame uncovered.
		int margin = DisplayUtils.dpToPx(2);
		paramsWeb.setMargins(margin, margin, margin, margin);
		webView.setLayoutParams(paramsWeb);
		webView.setProgressBar(progressBar);
		webView.setWebViewClient(new BannerWebViewClient(this));

		// A default options object is used here; configureWebView must run after webView exists
		// and is where jsBridge is assigned, which loadUrl later calls prepare on.
		WebViewOptions webOptions = new WebViewOptions();
		configureWebView(webOptions);
		rl.addView(webView);

		rl.addView(progressBar);

		closeButton = createCloseButton(context);
		rl.addView(closeButton);

		addView(rl);

		// Stays GONE until fadeIn runs after content has been loaded.
		setVisibility(View.GONE);
	}

	protected View createBorder(Context context)
	{
		// STROKE style paints only the rectangle's outline, so the black background of rl shows
		// through inside it.
		ShapeDrawable shape = new ShapeDrawable(new RectShape());
		shape.getPaint().setColor(Color.WHITE);
		shape.getPaint().setStyle(Paint.Style.STROKE);
		shape.getPaint().setStrokeWidth(DisplayUtils.dpToPx(2));

		View border = new View(context);
		border.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		border.setBackgroundDrawable(shape);

		return border;
	}

	protected View createCloseButton(Context context)
	{
		ImageView closeButton = new ImageView(context);

		int closeWidth = DisplayUtils.dpToPx(64);
		int closeHeight = DisplayUtils.dpToPx(64);

		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
				closeWidth, closeHeight);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		closeButton.setLayoutParams(closeParams);

		// The padding leaves a 44 dp wide (64 - 16 - 4) by 42 dp tall (64 - 6 - 16) area for the
		// icon, pushed toward the top-right corner, while the full 64 dp square stays touchable.
		int closeLeftPadding = DisplayUtils.dpToPx(16);
		int closeTopPadding = DisplayUtils.dpToPx(6);
		int closeRightPadding = DisplayUtils.dpToPx(4);
		int closeBottomPadding = DisplayUtils.dpToPx(16);

		closeButton.setPadding(closeLeftPadding, closeTopPadding,
				closeRightPadding, closeBottomPadding);

		String encodedImage = "iVBORw0KGgoAAAANSUhEUgAAAEUAAABGCAYAAACaGVmHAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyRpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuMy1jMDExIDY2LjE0NTY2MSwgMjAxMi8wMi8wNi0xNDo1NjoyNyAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENTNiAoTWFjaW50b3NoKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDo4RUQxNEZDNzI1QTQxMUU0OTZGNTlGRDE1MzlFNTEyQiIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDo4RUQxNEZDODI1QTQxMUU0OTZGNTlGRDE1MzlFNTEyQiI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjhFRDE0RkM1MjVBNDExRTQ5NkY1OUZEMTUzOUU1MTJCIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjhFRDE0RkM2MjVBNDExRTQ5NkY1OUZEMTUzOUU1MTJCIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+IEc7tgAAD5VJREFUeNrsXAlQVFcW7d8NArI0KIsgAqJmEHElUYlrXKqMIRkX1JhMKqaciAsxYpmJFRMXIjWmxnJJNGKMFZOMMY4bkxCL6ECiuAFJjAhoJkFBARVB2ZeG7p57O/91Lo/f3b8XlEzlVb36/f5/y33n33vfvfe934Jer1f8kdonwdoGtoAoQHIEsXoHvEFLpOAQTp2CtPTIQk1NTbibm9tYpVL5KORH4F4YVO0JV3fxBdUDUVVwLdbpdP+F/F1TU9MZtVp9Denl+9X/Dthc4LISsqq+vn5KW1vbHphgid7GhG2xD+wL+xT75sdTOIgbHQ6GAYgtW7a4aTSaFTCZG3oHJ+jzJvaNY5gAyG5QBAfpIyNRzc3NC11cXP4Bvz35BtXV1bX5+fk38vLybhcUFNyDXFNSUtJYVVXVCpNV+Pn5OYeGhnYfNGiQGnKPIUOG9IqKigrx9vb2khi/rqWl5TVXV9e9OBeSjfN70KDQdoY3VVtbO93Dw2MziP0AWvH+/fu1J06cyN+7d++VkydPVtoy2NSpU30XLlw4EK5RPXr08OIm8TOI1SovL6/jIhA6e4CxBRSeOwyAwBtb161btzW0YllZWcWuXbvOv/POOz+BPnCIoDo5OQmvv/76n5YsWRLTu3dvf/oMRCoZOHQDAcYmrrEWlA7ccfv27WhfX98dKpXqUfYA3lrjjh07vlmzZk0+ikRnJFi5FMnJyVEJCQlPAHd2Z/e1Wu13lZWVCb169freVq6xBhSB1x0VFRUxAMhBEJdAVik3N/fq7Nmz02/evNnyIJa7Pn36uBw5cmTaY489FkEmdQuAmefv739eQtfo5YCitBIQrK8sLy8fDYAcZ4DAG9K+++67J0aOHPnvBwUIJhwLx9y2bdsJpEG0kQKRNqSR0cvNwW6LlgdEKC0tjQ4KCvoCBvcTZVmTmJiY+v77719/mEbS0qVL+27dunUG6LZu4huvAGD+HBwc/L2EntHbKj4dAEG7AJRmFtMhrZBefPHFgwcOHCjrCtbj/Pnze3/88cfznCFhGWj9Hn6ORWaWC4w14iOI1ukGBgiy67Jly450FUAwIS2gfI8wUYLVKhpoThKNPNnGndIClzAOQT0y3d3d/W+sws6dOzP27NlT0tV8jQ8++KDkvffey2BloPk1pJ3OxZLqEGSIDaKsAvALYCkMwwfZ2dlXRo8e/UVXdsTOnz//DNA4EH+DaVAMHD5IFCOtOTEyJz4C0dwqMMPjGSDg6dbPmTPn667unc6dO/drpFW0a8JwDsRXUprjFKUFe0T5xhtvePr4+CSzCtu3b/9GzrIL8j323LlzT8NiIDhystgf9ov9W1qukVZWxjngXDgHUlJaBBNKlYmNEyC8EvwNVFaKGzdu3Onbt+8+S5bq0aNHJ8ycORPtBMXFixd/GTduXGpDQ4PWXkBAP6iysrJmDB8+vD+Wjx07dmHWrFmnzFm+169fXxASEhKA5Xv37q3t2bPnFlyYODHSmxIfQQoY8FDjWQVQYGflmO5AjBFsnMCZM2dmArDO9gCC7bEfBgg/jlRCWpFmVoa5LJEIN3RgDsEMlzhfunTpCXDfvxBRrg0ICEiR69wdOnRofFxcXAwrX7169caYMWMOQz+ttgBy9uzZuIiIiBB27/Dhw+dBt52W40SCjxYPHKIW6YgbOHAg6sRWKW6RUrRGmwRzWFjYXPYgIyOjwBpvFwnet2+fkbVxQjk5OXPBu3WxBhCsj+0oINivHEBEA06fnp6ex8pg4c5i8zNluyhN+TfYCGR4Iqu4e/fuAmvf8EsvvXQB2hlthn79+gWDCMxDR06uw4f1sR2hIwP7tYYOsKeust9ubm6TTaxCgtTqQw025f79+/vD2h7MImbAKVW26ILFixd/h84iKwP3BYKd8/yAAQO6m2uHz7Ee1mf3sB/sz1oaTp06dQ8WjGr8DXMKANGOIKB00ClKqaARtgV33KgP8vLybtijJF999dWLGzduTGPR98DAQD8g9Nlhw4Z5StXH+/gc67GoPbbHfmylgc5hxIgRo4n4KC2BwvSJEpTbMPbg8uXLt+xdTt96662CpKSkNLCMdQyYkydPPscDg2W8zwDB+tgO29szfmFh4R32W61WDyYLiiAFCh9RM1R2cXHpRzq87wjDa/369YWrV68+xoDx9fX1zszM/MvYsWN9sIxXLON9BgjWx3b2jo2BcvYb5taf0yvtVIiSj6gxbgHLMZTVhKXZIaBg2rx58y8gBodbW1vbREvTKy0tbX5iYmI/vGJZDEu0YT2s74hxQXyqiVUcwnFJO26hN3C3EA0sV1TS8JaugHHkgZWCgoK23bp1y6ERtZdffjkUPO3ZLPZBE8ZpMCzhSC8cLHG3a9euLRc5sBrsFxShJsjNos3SJqovvVLCcBN+NRZ/BQSTowERl8mSF1544fMWSPQ+lvG+o8MSFRUVGmIJu3OhBEFqSZayU/7fk2w7xcgxwGIN7AGsBC6OpgjF59NPP30WlF67vrGM9/G5I8fD3UfiEzUqzGy3mgJFAPPYqK3Dw8PdHEkg6Iu+oE/imD6pqampW7ly5WG8Yhnv43Os56gxwV1wJaZ/rcSczYYjDZUaGxtL2Y2hQ4f6OIq4VatW9d++fTsCYjgGgtuqsbGxB7Zu3VqEVyyLwDhhPazviHHBsfVmv2FuZeYCTUpTsRV4a0YLMDIy0iGggL0RuWnTpplgahvGraysrJ40adI/wb8xLPl4xTLeF01yJdbHdvaOjRv2ZG4l5uJKJhVqSUmJ0WAaPHhwoL1Evf3224PWrl0bywCBFe3u1KlTP/vxxx/raD0s4318zoDBdtjenvHhxQaw32VlZT/Jjea3Cwt89dVXPxDWC7GHIBCD4W+++WYsO4mEE54wYcLnPCAUGHzOgMF22B77sUN8jHNIT0/nfSi9qfgJKj0X0XjDddyjqakp3dXVtRdWnDJlyoe2eMopKSmPxsfHT2bl4uLiW+PHjz8oJ86LoYPTp0/Po54yhg6s9ZRhPB9wMBeJdlAlzAlPROELaRSNtxYWdKLGm0LRfjPakMvLy3PZQ5iY1ez70UcfjaaAFBUVlYJ/c1DufjPWw/rYjtAxGfu1cvkfSAzRHEX77Q3+sI/CFCjosOm+hsQeTp48ORJDe3IJwXDkggULJtBw5MiRI/8F8myVdYz1sR22Z/ewX+xfTnuk+cknnxxCYiv/YfOzBApFjjXQLl26FE8nVopxUvWKFStkLY+pqakTaXwWdESRrfFZMT7ciu2xH3YP+8dxLLVFmll8trm5uRIAPUdis5KbYkqOS3Q8MLm5uUdZ5VdeeeVx3DawlMBiNA6AWxwgAsdsBYQCg/1gf1LjmNhVQJrHsHJOTs5RCUA6bHMIEsoWjzKgBYvhQs+IiAj//Pz8L2FpNBxxSEpK+nLdunUW4xu4WRUaGuozceLENI1G47DzrrgZ9u2338aCyXB//vz5Z8zV3bBhQyQs50+LnnFLVFTUMyCGFVDEncMG0UvWkMi+wUumJi4FxUUEBT1lL1ien5s+ffoy0fCpB7vlwwd5OMeWhCvX5cuX/6pWqw3e/vHjx3c+9dRTn8HPWhGURnHVoaAoGCgKwikqERTGLR5iVtfV1e338PAwGEAXLly4EhMT87vZYK+vr7/j6en5PL5TEZB6wiUaxW8b73p+34fJFZM5rYggZs2+fftSWEUcDHyV4V0VEKBtGAMEk0i7hsyHzlEvZbzxQSZnGoETDTkMLntlZWUtBmU3S5RR7ZIlSw51tTMqGHLYtWvXHNCBKtGfOjpu3LgUUWzqiC5pJiAZlS093kX1CtUtrkS3IDDqO3fubPP39+/HwoZd+XhXRUVFUUBAwApRbOqILmnmdAnb/G8nPpJ2ihi3bBUVEuam5OTkFFjvmXvvDKw5Fw/hPWxAkAakhQGCNCKtIle0EFO+zZKdojIhSh0icWJWZWdn1zY0NFwDC/dx4FAnZNNp06ZF+Pj4NIIBfPth6ZD169fHMkCAgZtXr179d3Ag80RxYdxBg9Rtio4nszG80eHUAY1dOnFOYneiXzwTExNHgM2yElYkNevgYRwuBnN/2qhRo4yHi2GlqQHbZAsA9YMoMnUcMJRjGLcYOQXFR2Ui2MKH6ZR8xB+W5ftgZRZFR0eHw3LnLYb8fEHRDQGgGsHAquisb5TQUt24cWPUJ598EhceHh5InL3iNWvW7NyxYwflEKpDNIqOB3baiQ7PKVLcwht0LKxAla8nGEbPgtM1nXZUWlpakZKS0ikfLCxevDgmODi43QcL6enpx4GGzwl3MKXaQDhEwy3JOh4UU4eLeT3iJGa2GlFRcmcGHiA8KiEhYR44X360M/ZpCyzdhbaeXJg0aVLPRYsWRUp92lJVVXUXOOMgjJ9NDLMGCV2i4XSJTspGMQeKQsEdGSWWLrN23TiuMYC0e/fuyeCJzmTHwXmAwPTGj6BuFRYWGj6CKi4ubrp7965G3IboFhYW5oYfQUVGRuJHUIHgUoSwrVSa8Pg7rDbH4uPjMwgIlDuaOKuVWq5mj4yaio/wukRFFC8VJR4cwxV0ige8vUkzZsyYCL6HtyP1CfheNampqd8AV2aCUqUg8GDwItOmaH8cvQMglkAxpV+oKFFxYl51dwIUZtfly5cPiouLi4Y3/oi3t7faFiCqq6trwFP/GVYaPABUIE64iWSmUJs4caEiY1KP2AKKIMExdLmm4FDuofcMIIJu6BUbG9tv6NChfYKCgvzwyIW7u3t3JmooEmADNeIWR3l5+d1Lly7dTEtLK8rMzLxNJtlMchMHBAOjhbNHrPpgwepPW4iOcSJ+kgvJrtzVhXAWq++kkD66SYNd1KJuJaAw67SZu1KrlYqLbEAYKJY+1taLBLNOlZxnaWoSjHhTgMgFhXrqrZzSbCE6Q8PV420RWYAYl34ZIs0DIyg6frTICGgjwDiLRDPlzDhLRbIcULRkohoCDgWqjXPutBIv79cAkox/GJD7WT8FRs9xjI5zIrUEFA0BgooNBUTJgaKTAIZOupWU2zi9IRV//c39lWskWrEI6AnxOhNvl4pRG6d/2JWuZoIJTtFzE2wj/WolfpsKRlsNCFWk8pFB7dyeB3m/SMVNXCkhMvRgEL89oCNXnYQo6TgQ+KPkZrlDzr9i2PxXIRwwgolQg8CJCn92VeoYuF5iy0XLiZTexIaWRe7oVFDIIKbAUSikz5XJ+cMGKWD0ErpCNhjWgGL3/6cwIkRwKIEC0UNaCSCkPi3h93ilJq434cg5LE7hsD+VoURJAKQwAYYc5a4346d0SsCmU/5phyeWgCTLeJLbb2cl4Y8/quqY/ifAAMpe9yDhXuvmAAAAAElFTkSuQmCC";

		// The Base64 text is decoded to bytes and then to a bitmap; BitmapFactory returns null if
		// the bytes do not decode, which leaves the ImageView empty.
		byte[] data = Base64.decode(encodedImage, Base64.DEFAULT);
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

		closeButton.setImageBitmap(bitmap);

		return closeButton;

	}

	@Override
	public void setInteractionEnabled(final boolean enabled)
	{
		// Posted so the enabled state changes on the UI thread, whichever thread calls this.
		post(new Runnable()
		{
			@Override
			public void run()
			{
				webView.setEnabled(enabled);
			}
		});
	}

	@Override
	public void open(String url)
	{
		// close only posts hide, so the banner is still visible while the URL below is being
		// opened.
		close();

		if (url.startsWith("market://"))
		{
			DependencyManager.resolve(IntentDispatcher.class)
					.dispatch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		else
		{
			// run is called directly, so the opener executes on the caller's thread.
			new UrlOpener(url, false).run();
		}
	}

	@Override
	public void navigate(final String url)
	{
		// The web view may only be touched from the UI thread
		Looper mainLooper = getContext().getMainLooper();
		Thread mainThread = mainLooper.getThread();
		Thread currentThread = Thread.currentThread();
		// Comparing the main looper's thread with the current thread decides whether to load at
		// once or queue the load.
		if (mainThread == currentThread)
		{
			webView.loadUrl(url);
		}
		else
		{
			// From any other thread the load is queued on this view's message queue; the final url
			// parameter is captured by the Runnable.
			post(new Runnable()
			{
				@Override
				public void run()
				{
					webView.loadUrl(url);
				}
			});
		}
	}

	protected View createProgressBar(Context context)
	{
		ProgressBar progressBar = new ProgressBar(context);
		RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBar.setLayoutParams(progressBarParams);
		return progressBar;
	}

	@Override
	public PageSize getMaxSize()
	{
		// Built from the web view exactly as getScreenSize is, so both methods report from the
		// same source.
		return new PageSize(webView);
	}

	@Override
	public PageSize getScreenSize()
	{
		return new PageSize(webView);
	}

	@Override
	public void close()
	{
		// Posted so hide, which changes visibility and animations, runs on the UI thread; open
		// relies on this when it closes the banner first.
		post(new Runnable()
		{
			@Override
			public void run()
			{
				hide();
			}
		});
	}

	@Override
	public boolean isViewable()
	{
		// Reports viewable no matter what visibility hide or fadeIn has set.
		return true;
	}

	public void fadeIn()
	{
		// Does nothing until loadUrl has set loaded, and again after hide clears it; for example,
		// fadeIn before any loadUrl leaves the banner GONE.
		if (loaded)
		{
			// Goes from alpha 0 to 1 over 500 ms; each call makes a new animation and replaces the
			// one hide would cancel.
			fadeAnimation = new AlphaAnimation(0, 1);
			fadeAnimation.setDuration(500);
			fadeAnimation.setAnimationListener(new AnimationListener()
			{
				@Override
				public void onAnimationEnd(Animation animation)
				{
					// The end callback reasserts visibility and marks the banner ready once the
					// fade completes.
					setVisibility(View.VISIBLE);
					ready = true;
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationStart(Animation animation)
				{
				}
			});

			// A hidden view runs no animation, so the banner shows as its fade begins.
			setVisibility(View.VISIBLE);
			startAnimation(fadeAnimation);
		}
	}

	public void setOnCloseClickListener(OnClickListener listener)
	{
		// The layout attaches no click handler to the close button itself, so tapping it does
		// nothing until a listener is set here.
		closeButton.setOnClickListener(listener);
	}

	public void hide()
	{
		// Clearing loaded first lets the next loadUrl run again and blocks fadeIn until it does.
		loaded = false;
		if (fadeAnimation != null)
		{
			// Cancelling notifies the listener's onAnimationEnd, which sets VISIBLE, so GONE must
			// be set after this, as the last line does.
			fadeAnimation.cancel();
			clearAnimation();
		}
		setVisibility(View.GONE);
	}

	@Override
	public void setOrientation(boolean portrait, int active)
	{
	}

	protected void configureWebView(WebViewOptions webOptions)
	{
		// Geolocation is turned on only when the options request it; otherwise the WebView default
		// stays in place.
		if (webOptions.isGeolocationEnabled())
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		if (webOptions.isLockScreenApiEnabled())
		{
			// Exposes a LockScreenAPI bound to this web view to page scripts under the name lsapi.
			webView.addJavascriptInterface(new LockScreenAPI(webView),
					"lsapi");
		}

		// A 1 percent initial scale, combined with overview mode and a wide viewport, makes the
		// WebView zoom out as far as it allows, so the page width fits the banner.
		webView.setInitialScale(1);

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		// JavaScript must be enabled for page scripts to reach the interfaces added in this
		// method.
		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setSavePassword(true);
		webView.getSettings().setSaveFormData(true);

		webView.setHorizontalScrollBarEnabled(webOptions.isHorizontalScrollEnabled());
		webView.setVerticalScrollBarEnabled(webOptions.isVerticalScrollEnabled());

		webView.addJavascriptInterface(new UserQueryApi(), "UserQueryAPI");

		// The bridge receives this layout as its listener, and its interface object is registered
		// under the name JsBridge supplies.
		jsBridge = new JsBridge(this);
		webView.addJavascriptInterface(jsBridge.getJavascriptInterface(), JsBridge.getInterfaceName());
	}

	public void loadUrl(String url)
	{
		// Repeated calls while loaded are ignored; for example, loadUrl(a) then loadUrl(b) loads
		// only a until hide runs. The bridge is prepared before the page starts loading.
		if (!loaded)
		{
			progressBar.setVisibility(View.VISIBLE);
			jsBridge.prepare();

			webView.loadUrl(url);

			loaded = true;
		}
	}
}
