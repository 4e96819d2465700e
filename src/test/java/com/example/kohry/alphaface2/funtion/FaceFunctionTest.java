/*
 * Pins FaceFunction's conversion of the sample detection into Face2 and its helpers. Landmarks
 * become percentages of the face box rounded to two decimals, while derived measures are computed
 * from the unrounded values. getScroe is an integer score whose steps each truncate, with an age
 * penalty outside 20 to 30. convertDecimal2 rounds to two decimals and maps NaN to 0.
 */
package com.example.kohry.alphaface2.funtion;

import static org.junit.Assert.assertEquals;

import com.example.kohry.alphaface2.Samples;
import com.example.kohry.alphaface2.VO.Face2;

import org.junit.Test;

import java.lang.reflect.Field;

public class FaceFunctionTest {

    @Test
    public void landmarksBecomeRoundedPercentagesOfTheFaceBox() throws Exception {
        Face2 f = Samples.face2();

        assertEquals("c5c24a82-6845-4031-9d5d-978df9175426", f.faceId);
        assertEquals(213.0, f.width, 0);
        assertEquals(118.0, f.left_x, 0);
        // pupilLeft (192.6, 232.8) in the box left 118, top 142, 213 x 227
        assertEquals(35.02, f.pupil_left_x, 0);
        assertEquals(40.0, f.pupil_left_y, 0);
        assertEquals(85.99, f.lip_under_bottom_y, 0);
        // measures come from the unrounded percentages: 55.0235 - 44.9765, not 55.02 - 44.98
        assertEquals(10.05, f.c_nose_root_width, 0);
        assertEquals(0.67, f.c_lip_ratio, 0);
        assertEquals(37.51, f.c_ratio_vertical, 0);
        assertEquals(-3.0, f.c_eyebrow_balance_left, 0);
        assertEquals("female", f.gender);
        assertEquals("ReadingGlasses", f.glasses);
        assertEquals(0.1, f.beard, 0);
        assertEquals(-3.2, f.roll, 0);
        assertEquals(27.0, f.age, 0);
        assertEquals(0.62, f.smile, 0);
        // Every double field, whatever its name, must already be a whole number of hundredths; the
        // 1e-6 tolerance absorbs binary representation error.
        for (Field field : Face2.class.getFields()) {
            if (field.getType() == double.class) {
                double v = field.getDouble(f) * 100;
                assertEquals(field.getName(), Math.rint(v), v, 1e-6);
            }
        }
    }

    @Test
    public void simpleScoreOfTheSampleFace() {
        // 7*2 + 8.02*2 + 16.01 + 16.01 + 4.01 + 17.97 + 25.02/5 + 25.02/5, truncated at each step
        assertEquals(93, FaceFunction.getScroe(Samples.face2()));
    }

    @Test
    public void simpleScorePenalisesAgeOutside20To30() {
        Face2 f = new Face2();
        f.age = 25;
        assertEquals(0, FaceFunction.getScroe(f));
        // 30 is still inside the range: only ages beyond it are penalised, as 40 shows.
        f.age = 30;
        assertEquals(0, FaceFunction.getScroe(f));
        f.age = 40;
        assertEquals(-20, FaceFunction.getScroe(f));
        f.age = 15;
        assertEquals(-5, FaceFunction.getScroe(f));
    }

    @Test
    public void simpleScoreTruncatesAtEveryStep() {
        Face2 f = new Face2();
        f.age = 25;
        f.c_eyebrow_left_width = 4;
        f.c_eyebrow_right_width = 4;
        // 0.8 + 0.8 would be 1, but each += drops its fraction
        assertEquals(0, FaceFunction.getScroe(f));
    }

    @Test
    public void roundsToTwoDecimals() {
        assertEquals(3.14, FaceFunction.convertDecimal2(3.14159), 0);
        assertEquals(3.15, FaceFunction.convertDecimal2(3.146), 0);
        assertEquals(-1.23, FaceFunction.convertDecimal2(-1.234), 0);
        // NaN becomes 0.0, so a measure that cannot be computed is stored as zero.
        assertEquals(0.0, FaceFunction.convertDecimal2(Double.NaN), 0);
        Face2 f = new Face2();
        f.c_lip_ratio = 0.66666;
        f.score = 87;
        // Only double fields are rounded; the int score is left as it was.
        FaceFunction.roundAllDoubleFields(f);
        assertEquals(0.67, f.c_lip_ratio, 0);
        assertEquals(87, f.score);
    }
}
