/*
 * Round-trips two saved states through a Parcel and checks the argument order of a corner set.
 * Each saved-state test first writes the empty layout by hand (a null parent state, then the
 * fields) and reads it. It then sets the fields, writes the state with written() and reads it
 * back. The corner test gives four absolute sizes and reads each corner against a 100 by 100 box.
 */
package ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import androidx.customview.view.AbsSavedState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shape.AbsoluteCornerSize;
import ui.widget.TextInputSavedState;

/** Material widgets' saved states and the corner set (the parts that build). */
@RunWith(RobolectricTestRunner.class)
public class MaterialPartsTest {

    /**
     * Writes state into a new parcel and rewinds it to position 0, so a CREATOR reads it from the
     * start.
     */
    private static Parcel written(android.os.Parcelable state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void buttonCheckedStateSurvivesTheParcel() {
        Parcel empty = Parcel.obtain();
        // The layout CheckedSavedState reads is a parent parcelable, here null, then an int for
        // checked; 0 reads as false.
        empty.writeParcelable(null, 0);
        empty.writeInt(0);
        empty.setDataPosition(0);
        CheckedSavedState state = CheckedSavedState.CREATOR.createFromParcel(empty);
        assertFalse(state.checked);
        // A null parent state comes back as AbsSavedState.EMPTY_STATE, compared by identity.
        assertTrue(state.getSuperState() == AbsSavedState.EMPTY_STATE);

        state.checked = true;
        CheckedSavedState back = CheckedSavedState.CREATOR.createFromParcel(written(state));
        assertTrue(back.checked);
        assertEquals(3, CheckedSavedState.CREATOR.newArray(3).length);
    }

    @Test
    public void textInputErrorTextKeepsItsSpansAndFlag() {
        Parcel empty = Parcel.obtain();
        empty.writeParcelable(null, 0);
        // The error text sits between the parent state and the flag. TextUtils writes a null
        // CharSequence, so it reads back as null.
        android.text.TextUtils.writeToParcel(null, empty, 0);
        empty.writeInt(0);
        empty.setDataPosition(0);
        TextInputSavedState state = TextInputSavedState.CREATOR.createFromParcel(empty);
        assertNull(state.error);
        assertFalse(state.hasError);

        SpannableString error = new SpannableString("Required field");
        // The underline covers indices 0 to 8, the word Required, so exactly one UnderlineSpan
        // must come back within 0 to 14.
        error.setSpan(new UnderlineSpan(), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        state.error = error;
        state.hasError = true;
        TextInputSavedState back = TextInputSavedState.CREATOR.createFromParcel(written(state));
        assertEquals("Required field", back.error.toString());
        assertEquals(1, ((Spanned) back.error).getSpans(0, 14, UnderlineSpan.class).length);
        assertTrue(back.hasError);
        // Only the prefix and the ending error=Required field are checked; the middle of the
        // string is not.
        assertTrue(back.toString().startsWith("TextInputLayout.SavedState{") && back.toString().endsWith(" error=Required field}"));
    }

    @Test
    public void cornerSetTakesTopLeftBottomLeftTopRightBottomRight() {
        // The constructor takes top-left, bottom-left, top-right, bottom-right, so the sizes 1, 2,
        // 3, 4 land on TL, BL, TR, BR as the assertions read.
        ShapeCornerSet corners = new ShapeCornerSet(new AbsoluteCornerSize(1f), new AbsoluteCornerSize(2f),
                new AbsoluteCornerSize(3f), new AbsoluteCornerSize(4f));
        RectF bounds = new RectF(0, 0, 100, 100);
        assertEquals(1f, corners.topLeftCorner.getCornerSize(bounds), 0f);
        assertEquals(3f, corners.topRightCorner.getCornerSize(bounds), 0f);
        assertEquals(4f, corners.bottomRightCorner.getCornerSize(bounds), 0f);
        assertEquals(2f, corners.bottomLeftCorner.getCornerSize(bounds), 0f);
        // AbsoluteCornerSize returns its fixed size whatever the bounds, and ZERO gives 0 here.
        assertEquals(0f, ShapeCornerSet.ZERO.getCornerSize(bounds), 0f);
    }
}
