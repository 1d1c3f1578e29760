/*
 * Attaches ViewAnimatorUpdateListener to plain ValueAnimators over a ChannelMapper that wraps one
 * view, and sets the fraction by hand. Mode 0 copies the animated value into both scales and
 * leaves alpha at 1. Mode 1 copies it into alpha and leaves the scale where mode 0 left it.
 */
package ui.widget;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The clear-text end icon's update animators. No TextInputLayout: its class
 * cannot even initialise here (it reads Material's R, which this build does not link).
 */
@RunWith(RobolectricTestRunner.class)
public class EndIconAnimatorsTest {

    @Test
    public void scaleModeScalesTheIconAndAlphaModeFadesIt() {
        View icon = new View(RuntimeEnvironment.getApplication());
        ChannelMapper delegate = new ChannelMapper(null, icon);

        ValueAnimator scale = ValueAnimator.ofFloat(0.8f, 1f);
        scale.setInterpolator(new LinearInterpolator());
        scale.addUpdateListener(new ViewAnimatorUpdateListener(delegate, 0));
        // Linear from 0.8 to 1 at fraction 0.5 gives 0.8 + 0.5 × 0.2 = 0.9 on both axes.
        scale.setCurrentFraction(0.5f);
        assertEquals(0.9f, icon.getScaleX(), 1e-6f);
        assertEquals(0.9f, icon.getScaleY(), 1e-6f);
        assertEquals(1f, icon.getAlpha(), 0f);

        ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
        fade.setInterpolator(new LinearInterpolator());
        fade.addUpdateListener(new ViewAnimatorUpdateListener(delegate, 1));
        // Linear from 0 to 1 at 0.25 gives alpha 0.25. The scale stays at the earlier 0.9, so mode
        // 1 does not touch it.
        fade.setCurrentFraction(0.25f);
        assertEquals(0.25f, icon.getAlpha(), 1e-6f);
        assertEquals(0.9f, icon.getScaleX(), 1e-6f);
    }
}
