/*
 * Advances each animation in a handler's list by one frame and reschedules itself while work
 * remains. It walks the list b of the handler reached through target and skips null slots and
 * animations whose delayed start time has not passed. Every other animation has its value b and
 * velocity a stepped through k, over the time since its last frame, toward k's final position i.
 * An animation that comes to rest, or has m set, is snapped to i and finished: it is detached from
 * the current thread's handler and its frame time g is reset. Only after the walk are null slots
 * compacted out and the next frame posted.
 */
package ui.databinding;

import androidx.dynamicanimation.animation.f_2;
import androidx.dynamicanimation.animation.g_2;
import app.game.ui.ActivityUtils;
import app.math.values.FloatPair;
import callbacks.AvatarCallback;
import java.util.ArrayList;
import s.m_2;

/**
 * Lines of AnimationFrameCallback that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that AnimationFrameCallback
 * itself compiles; each part stands where the marker "part N" stands in AnimationFrameCallback.
 */
final class AnimationFrameCallbackLibraryInternals {
    void part1() {
                AvatarCallback avatarCallback = (AvatarCallback) ((com.facebook.applinks.a_2) this.target).c;
                avatarCallback.getClass();
                // currentTime stamps the frame and measures deltas, while currentTime2, read just
                // after it, is compared only against delayed start times.
                long currentTime = SystemClock.uptimeMillis();
                androidx.dynamicanimation.animation.a_2 animationHandler = (androidx.dynamicanimation.animation.a_2) avatarCallback.c;
                animationHandler.getClass();
                long currentTime2 = SystemClock.uptimeMillis();
                int i = 0;
                ArrayList arrayList;
                while (true) {
                    arrayList = animationHandler.b;
                    if (i >= arrayList.size()) {
                        break;
                    }
                    f_2 animation = (f_2) arrayList.get(i);
                    // Null slots left by animations that finished earlier are skipped here.
                    if (animation != null) {
                        m_2 delayedStartTimes = animationHandler.a;
                        Long startTime = (Long) delayedStartTimes.getOrDefault(animation, null);
                        if (startTime != null) {
                            if (startTime.longValue() >= currentTime2) {
                                // still delayed: skip this animation for the current frame
                                i++;
                                continue;
                            }
                            // A start time equal to now still counts as delayed. Once it is
                            // earlier, the entry is dropped so later frames skip this lookup.
                            delayedStartTimes.remove(animation);
                        }
                        long lastFrameTime = animation.g;
                        // A zero g marks an animation's first frame: only the timestamp is stored,
                        // so the next frame's delta is measured from here rather than from zero.
                        if (lastFrameTime == 0) {
                            animation.g = currentTime;
                            animation.a(animation.b);
                        } else {
                            long deltaTime = currentTime - lastFrameTime;
                            animation.g = currentTime;
                            boolean finished = false;
                            // With m set, the animation jumps straight to the final position i of
                            // k, applying any pending l first, then sets velocity to zero and
                            // finishes this frame.
                            if (animation.m) {
                                float pendingPosition = animation.l;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    g_2 spring = animation.k;
                                    spring.i = pendingPosition;
                                    animation.l = Float.MAX_VALUE;
                                }
                                double finalPosition = animation.k.i;
                                animation.b = (float) finalPosition;
                                animation.a = 0.0f;
                                animation.m = false;
                                finished = true;
                            } else {
                                // l holds Float.MAX_VALUE when no new final position is pending.
                                if (animation.l != Float.MAX_VALUE) {
                                    double previousFinalPosition = animation.k.i;
                                    float value = animation.b;
                                    float velocity = animation.a;
                                    // A pending final position splits the step: the first half
                                    // runs toward the old target and the second half toward the
                                    // new one. Integer halving drops an odd millisecond, so a 17
                                    // ms delta steps 8 + 8 ms.
                                    long halfDelta = deltaTime / 2;
                                    FloatPair firstHalf = animation.k.a(value, velocity, halfDelta);
                                    g_2 spring = animation.k;
                                    spring.i = animation.l;
                                    animation.l = Float.MAX_VALUE;
                                    FloatPair secondHalf = spring.a(firstHalf.x, firstHalf.y, halfDelta);
                                    animation.b = secondHalf.x;
                                    animation.a = secondHalf.y;
                                } else {
                                    FloatPair massState = animation.k.a(animation.b, animation.a, deltaTime);
                                    animation.b = massState.x;
                                    animation.a = massState.y;
                                }
                                // The value is clamped to the float range, which maps an infinite
                                // result to plus or minus Float.MAX_VALUE.
                                float clampedTop = Math.min(animation.b, Float.MAX_VALUE);
                                animation.b = clampedTop;
                                float position = Math.max(clampedTop, -3.4028235E38f);
                                animation.b = position;
                                float currentVelocity = animation.a;
                                g_2 springForce = animation.k;
                                springForce.getClass();
                                // Rest means speed below e and distance to i below d, both strict.
                                // For example, with d of 0.5 and slow enough speed, a value of
                                // 99.8 against a target of 100 is close enough, so it snaps to 100
                                // with velocity zero.
                                if (Math.abs(currentVelocity) < springForce.e && Math.abs(position - ((float) springForce.i)) < springForce.d) {
                                    animation.b = (float) animation.k.i;
                                    animation.a = 0.0f;
                                    finished = true;
                                }
                            }
                            float min3 = Math.min(animation.b, Float.MAX_VALUE);
                            animation.b = min3;
                            float max2 = Math.max(min3, -3.4028235E38f);
                            animation.b = max2;
                            animation.a(max2);
                            if (finished) {
                                animation.f = false;
                                // Finishing uses the current thread's handler, created on first
                                // use. It nulls the animation's slot in that handler's list
                                // instead of removing it, which keeps other entries at their
                                // indexes, and sets e to mark the list for compaction.
                                ThreadLocal threadLocal = androidx.dynamicanimation.animation.a_2.f;
                                if (threadLocal.get() == null) {
                                    threadLocal.set(new androidx.dynamicanimation.animation.a_2());
                                }
                                androidx.dynamicanimation.animation.a_2 handler = (androidx.dynamicanimation.animation.a_2) threadLocal.get();
                                handler.a.remove(animation);
                                ArrayList callbacks = handler.b;
                                int indexOf = callbacks.indexOf(animation);
                                if (indexOf >= 0) {
                                    callbacks.set(indexOf, null);
                                    handler.e = true;
                                }
                                // g goes back to zero, so a restart is again treated as a first
                                // frame.
                                animation.g = 0L;
                                animation.c = false;
                                for (int listenerIndex = 0; listenerIndex < animation.i.size(); listenerIndex++) {
                                    if (animation.i.get(listenerIndex) != null) {
                                        ActivityUtils.requireNull(animation.i.get(listenerIndex));
                                        throw null;
                                    }
                                }
                                ArrayList endListeners = animation.i;
                                // Null listeners are removed from the end backwards, so each
                                // removal leaves the indexes still to be checked unchanged.
                                for (int size = endListeners.size() - 1; size >= 0; size--) {
                                    if (endListeners.get(size) == null) {
                                        endListeners.remove(size);
                                    }
                                }
                            }
                        }
                    }
                    i++;
                }
                // Compaction runs once after the walk, again from the end backwards, and then
                // clears e.
                if (animationHandler.e) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    animationHandler.e = false;
                }
                // While any animation remains, the frame callback is posted again to the
                // Choreographer, and the frame provider is created the first time it is needed. An
                // empty list posts nothing, so frames stop.
                if (arrayList.size() > 0) {
                    if (animationHandler.d == null) {
                        animationHandler.d = new com.facebook.applinks.a_2(animationHandler.c);
                    }
                    com.facebook.applinks.a_2 frameProvider = animationHandler.d;
                    AnimationFrameCallback animationFrameCallback = (AnimationFrameCallback) frameProvider.f;
                    ((Choreographer) frameProvider.d).postFrameCallback(animationFrameCallback);
                    return;
                }
    }
}
