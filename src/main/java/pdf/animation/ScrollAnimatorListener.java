/*
 * Bridges a scroll ValueAnimator to the PDFView. Mode 0 passes each animated value to r as the X
 * offset, with the view's current Y; any other mode passes it as Y, with the current X. Both modes
 * then call p(). On cancel or end, both branches call q(), clear the controller's animating flag
 * and schedule the scroll handle to hide.
 */
package pdf.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.github.barteksc.pdfviewer.PDFView;

public final class ScrollAnimatorListener extends AnimatorListenerAdapter
      implements ValueAnimator.AnimatorUpdateListener {
   /**
    * 0 comes from animateToX and 1 from animateToY; any non-zero value takes the Y path.
    */
   public final int mode;
   public final PdfAnimationController controller;

   public ScrollAnimatorListener(PdfAnimationController controller, int mode) {
      this.mode = mode;
      this.controller = controller;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      switch(this.mode) {
      case 0:
         ((PDFView)this.controller.pdfView).q();
         // A cancelled animator reports both cancel and end, so these steps run twice in that
         // case.
         this.controller.animating = false;
         this.controller.scheduleHideHandle();
         break;
      default:
         ((PDFView)this.controller.pdfView).q();
         this.controller.animating = false;
         this.controller.scheduleHideHandle();
      }

   }

   @Override
   public void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0:
         ((PDFView)this.controller.pdfView).q();
         this.controller.animating = false;
         this.controller.scheduleHideHandle();
         break;
      default:
         ((PDFView)this.controller.pdfView).q();
         this.controller.animating = false;
         this.controller.scheduleHideHandle();
      }

   }

   @Override
   public void onAnimationUpdate(ValueAnimator valueAnimator) {
      switch(this.mode) {
      case 0:
         // The value is a Float because the animator was built with ValueAnimator.ofFloat.
         float x = (Float)valueAnimator.getAnimatedValue();
         ((PDFView)this.controller.pdfView).r(x, ((PDFView)this.controller.pdfView).getCurrentYOffset(), true);
         ((PDFView)this.controller.pdfView).p();
         break;
      default:
         float y = (Float)valueAnimator.getAnimatedValue();
         ((PDFView)this.controller.pdfView).r(((PDFView)this.controller.pdfView).getCurrentXOffset(), y, true);
         ((PDFView)this.controller.pdfView).p();
      }

   }
}
