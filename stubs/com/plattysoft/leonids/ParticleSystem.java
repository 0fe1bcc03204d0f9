/*
 * Stand-in for the Leonids particle library (com.plattysoft.leonids:LeonidsLib), which no package
 * registry reachable here serves. It keeps only the members that the screens call and does their
 * work with plain views: copies of the drawable fly out of the emitter's centre over the
 * activity's content view and are removed when their time to live has passed.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private float speedMin;
    private float speedMax;
    private final Random random = new Random();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableRedId;
        this.timeToLive = timeToLive;
    }

    /**
     * Speeds are in pixels per millisecond; each particle gets one drawn from this range.
     */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    /**
     * Emits numParticles particles, at most maxParticles, from the centre of the emitter at random
     * angles.
     */
    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        int[] emitterLocation = new int[2];
        int[] parentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        parent.getLocationInWindow(parentLocation);
        float centreX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float centreY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;

        final List<View> particles = new ArrayList<>();
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableResId);
            Drawable drawable = particle.getDrawable();
            parent.addView(particle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.setX(centreX - drawable.getIntrinsicWidth() / 2f);
            particle.setY(centreY - drawable.getIntrinsicHeight() / 2f);

            double angle = random.nextDouble() * 2 * Math.PI;
            float distance = (speedMin + random.nextFloat() * (speedMax - speedMin)) * timeToLive;
            particle.animate()
                    .translationXBy((float) Math.cos(angle) * distance)
                    .translationYBy((float) Math.sin(angle) * distance)
                    .alpha(0f)
                    .setDuration(timeToLive)
                    .start();
            particles.add(particle);
        }

        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (View particle : particles) {
                    parent.removeView(particle);
                }
            }
        }, timeToLive);
    }
}
