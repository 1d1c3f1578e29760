/*
 * Applies each animated zoom value to the PDFView through w, around the fixed pivot given to the
 * constructor. On end it calls q() and s() and then schedules the scroll handle to hide; cancel
 * skips s().
 */
package pdf.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.github.barteksc.pdfviewer.PDFView;

public final class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
   public final PdfAnimationController controller;
   public final float centerX;
   public final float centerY;

   public ZoomAnimatorListener(PdfAnimationController controller, float centerX, float centerY) {
      this.controller = controller;
      this.centerX = centerX;
      this.centerY = centerY;
   }

   @Override
   public void onAnimationStart(Animator animation) {
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      ((PDFView)this.controller.pdfView).q();
      ((PDFView)this.controller.pdfView).s();
      // A cancelled animator also reports end afterwards, so s() still runs after a cancel.
      this.controller.scheduleHideHandle();
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      ((PDFView)this.controller.pdfView).q();
      this.controller.scheduleHideHandle();
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      // A new PointF is built on every frame from the same stored centre.
      float scale = (Float)animation.getAnimatedValue();
      ((PDFView)this.controller.pdfView).w(new PointF(this.centerX, this.centerY), scale);
   }
}
