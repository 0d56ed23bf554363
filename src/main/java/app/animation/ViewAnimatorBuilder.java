/*
 * Collects target values for float properties of one view and turns them into a single
 * ObjectAnimator. animateProperty and translationXBy take the view's current value as each start
 * value, and build then combines every stored holder with the timing fields and listeners. The
 * view is held weakly, so each step first checks that it still exists.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.collection.ArrayMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViewAnimatorBuilder {



  public final WeakReference<View> viewRef;
  /**
   * -1 means unset, and build then leaves the animator's default; setDuration rejects negatives,
   * so -1 comes only from these initializers.
   */
  public long duration = -1;
  public long startDelay = -1;
  public Interpolator interpolator;
  /**
   * When true, the view gets a hardware layer while the animation runs and no layer after it ends.
   */
  public boolean useLayerType = false;

  public List<Animator.AnimatorListener> listeners = new ArrayList<>();
  public List<ValueAnimator.AnimatorUpdateListener> updateListeners = new ArrayList<>();
  public List<Animator.AnimatorPauseListener> pauseListeners = new ArrayList<>();

  /**
   * One holder per property: a later call for the same property replaces the earlier one.
   */
  public ArrayMap<Property<View, Float>, PropertyValuesHolder> propertyValues
          = new ArrayMap<>();

  public ViewAnimatorBuilder(View view) {
    this.viewRef = new WeakReference<>(view);
  }

  public final void animateProperty(Property<View, Float> property, float value) {
    if (isViewAlive()) {
      putPropertyValues(property, property.get(viewRef.get()), value);
    }
  }

  public final boolean isViewAlive() {
    if (viewRef.get() != null) {
      return true;
    }
    else
      return false;
  }

  public final void putPropertyValues(Property<View, Float> property, float fromValue, float toValue) {
    propertyValues.remove(property);
    propertyValues.put(property, PropertyValuesHolder.ofFloat(property, fromValue, toValue));
  }




  public ViewAnimatorBuilder translationXBy(float toValue) {
    // Relative move: the current translation is added, so a current value of 10 and toValue 5
    // animate from 10 to 15.
    animateProperty(View.TRANSLATION_X, toValue + ((isViewAlive()) ? (float) View.TRANSLATION_X.get(viewRef.get()) : 0));
    return this;
  }


  public ViewAnimatorBuilder setDuration(long value) {
    if (value >= 0) {
      duration = value;
    }
    else {
      throw new IllegalArgumentException("duration cannot be < 0");
    }
    return this;
  }

  @SuppressLint("NewApi")
  public ObjectAnimator build() {
    if (isViewAlive()) {
      Collection<PropertyValuesHolder> values = propertyValues.values();
      ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewRef.get(),
              values.toArray(new PropertyValuesHolder[values.size()]));
      if (useLayerType) {
        objectAnimator.addListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animator) {
            if (isViewAlive()) {
              viewRef.get().setLayerType(View.LAYER_TYPE_NONE, null);
            }
          }

          @Override public void onAnimationStart(Animator animator) {
            if (isViewAlive()) {
              viewRef.get().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
          }
        });
      }
      if (startDelay != -1) {
        objectAnimator.setStartDelay(startDelay);
      }
      if (duration != -1) {
        objectAnimator.setDuration(duration);
      }
      if (interpolator != null) {
        objectAnimator.setInterpolator(interpolator);
      }
      for (Animator.AnimatorListener listener : listeners) {
        objectAnimator.addListener(listener);
      }
      for (ValueAnimator.AnimatorUpdateListener listener : updateListeners) {
        objectAnimator.addUpdateListener(listener);
      }
      // addPauseListener exists only from API 19, so pause listeners are dropped on older devices;
      // the NewApi suppression above relies on this check.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        for (Animator.AnimatorPauseListener listener : pauseListeners) {
          objectAnimator.addPauseListener(listener);
        }
      }
      return objectAnimator;
    }
    else {
      // Once the view is gone, the result has no target and animates alpha from 1 to 1, so callers
      // still get a non-null animator.
      return ObjectAnimator.ofFloat(null, View.ALPHA, 1, 1);
    }
  }

}
