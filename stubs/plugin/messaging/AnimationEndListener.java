// Stand-in for androidx.core's ViewPropertyAnimatorListenerAdapter as used here: told when an animation ends.
package plugin.messaging;

public abstract class AnimationEndListener {
    public abstract void onAnimationEnd();
}
