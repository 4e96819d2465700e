/*
 * Pins ScoreFunction's three scores. The regression uses its female formula only when gender is
 * exactly "female" and otherwise uses the male one. calcScore maps each measure through a curve to
 * an int and sums the results into s_result1. calcMultipliedScoreAndResult multiplies each curve
 * score by the table's weight into a new score, whose s_result2 is the weighted total and whose
 * s_result1 is 0.
 */
package com.example.kohry.alphaface2.funtion;

import static org.junit.Assert.assertEquals;

import com.example.kohry.alphaface2.Samples;
import com.example.kohry.alphaface2.VO.Face2;
import com.example.kohry.alphaface2.VO.FaceMultiplier;
import com.example.kohry.alphaface2.VO.FaceScore;

import org.junit.Test;

public class ScoreFunctionTest {

    @Test
    public void regressionTakesTheFemaleFormulaOnlyForFemale() {
        Face2 f = Samples.face2();
        // The sample face gives 83.2892 as female, which MainActivity truncates to 83, and 76.3419
        // with only the gender changed.
        assertEquals(83.2892, ScoreFunction.calcScoreFromLinearRegression(f), 1e-4);
        f.gender = "male";
        assertEquals(76.3419, ScoreFunction.calcScoreFromLinearRegression(f), 1e-4);

        Face2 blank = new Face2();
        blank.gender = "female";
        // With every measure at 0, the female formula reduces to its constant 112.09108, and the
        // same extra 15 appears in all three blank cases.
        assertEquals(112.09108 + 15, ScoreFunction.calcScoreFromLinearRegression(blank), 1e-9);
        blank.age = 10;
        // Age 10 lowers the female result by 1.4025 when everything else is 0.
        assertEquals(112.09108 - 1.4025 + 15, ScoreFunction.calcScoreFromLinearRegression(blank), 1e-9);
        blank.gender = "unknown";
        // Any gender other than female, here "unknown", takes the male formula, whose blank-face
        // constant is 54.4927.
        assertEquals(54.4927 + 15, ScoreFunction.calcScoreFromLinearRegression(blank), 1e-9);
    }

    @Test
    public void curveScoresOfTheSampleFaceAndTheirSum() {
        FaceScore s = ScoreFunction.calcScore(Samples.face2());
        assertEquals("c5c24a82-6845-4031-9d5d-978df9175426", s.faceId);
        int[] got = {s.s_eyebrow_width, s.s_eyebrow_balance, s.s_eye_width, s.s_eye_size,
                s.s_nose_length, s.s_nose_width, s.s_nose_eye_align, s.s_lip_width, s.s_lip_under,
                s.s_lip_ratio, s.s_vertical_ratio, s.s_horizontal_ratio, s.s_gap_nose_lip,
                s.s_gap_brow_eye, s.s_gap_brow_nose, s.s_smile, s.s_age, s.s_glasses, s.s_hair};
        // These 19 values add up to 1246, the s_result1 checked next.
        int[] want = {62, 87, 86, 87, 57, 100, 91, 83, 99, 95, 0, 4, 63, 75, 99, 62, 96, 0, 0};
        assertEquals(java.util.Arrays.toString(want), java.util.Arrays.toString(got));
        assertEquals(1246, s.s_result1);
    }

    @Test
    public void weightedTotalWithTheFemaleAndMaleTables() {
        FaceScore s = ScoreFunction.calcScore(Samples.face2());
        // Set to 50 so that the zero result below shows the female table gives glasses a weight of
        // 0.
        s.s_glasses = 50;
        FaceScore female = ScoreFunction.calcMultipliedScoreAndResult(s, FaceMultiplier.getFemaleInstance());
        // Each weighted field is the curve score times the table weight: eye size is 87 × 20 with
        // the female table and 87 × 12 with the male one.
        assertEquals(87 * 20, female.s_eye_size);
        assertEquals(96 * 22, female.s_age);
        assertEquals(0, female.s_glasses);
        // 6991 is the total that MainActivity copies into score.s_result2 for this face.
        assertEquals(6991, female.s_result2);
        // The returned object carries only weighted values, so its s_result1 stays 0 while faceId
        // is carried over.
        assertEquals(0, female.s_result1);
        assertEquals(s.faceId, female.faceId);

        FaceScore male = ScoreFunction.calcMultipliedScoreAndResult(s, FaceMultiplier.getMaleInstance());
        assertEquals(87 * 12, male.s_eye_size);
        assertEquals(75 * 7, male.s_gap_brow_eye);
        assertEquals(6401, male.s_result2);
    }

    @Test
    public void curvesMeetAtTheirBranchEdgesAndScoreZeroOutsideTheirRange() {
        // Edges are checked from both sides of each branch. For eyebrow width, 15 itself scores 0
        // but 19 scores 26, and out-of-range inputs such as 14.9 and 70.1 score 0.
        assertEquals(60, ScoreFunction.get_s_eyebrow_width(24));
        assertEquals(100, ScoreFunction.get_s_eyebrow_width(38));
        assertEquals(77, ScoreFunction.get_s_eyebrow_width(30));
        assertEquals(0, ScoreFunction.get_s_eyebrow_width(15));
        assertEquals(26, ScoreFunction.get_s_eyebrow_width(19));
        assertEquals(0, ScoreFunction.get_s_eyebrow_width(14.9));
        assertEquals(0, ScoreFunction.get_s_eyebrow_width(70.1));
        // Eyebrow balance gives 50 at both -10 and +10.
        assertEquals(50, ScoreFunction.get_s_eyebrow_balance(-10));
        assertEquals(50, ScoreFunction.get_s_eyebrow_balance(10));
        assertEquals(0, ScoreFunction.get_s_eyebrow_balance(-20.5));
        assertEquals(80, ScoreFunction.get_s_eye_size(6));
        assertEquals(0, ScoreFunction.get_s_eye_size(-0.1));
        assertEquals(50, ScoreFunction.get_s_nose_length(30));
        assertEquals(50, ScoreFunction.get_s_lip_under(3.5));
        assertEquals(100, ScoreFunction.get_s_lip_ratio(0.7));
        assertEquals(50, ScoreFunction.get_s_vertical_ratio(53));
        assertEquals(50, ScoreFunction.get_s_horizontal_ratio(39));
        assertEquals(50, ScoreFunction.get_s_horizontal_ratio(48.5));
        assertEquals(50, ScoreFunction.get_s_horizontal_ratio(49));
        assertEquals(25, ScoreFunction.get_s_gap_nose_lip(32));
        // 32 still scores 25 while 33.5 scores 0, so the nose-to-lip gap curve ends between them.
        assertEquals(0, ScoreFunction.get_s_gap_nose_lip(33.5));
        assertEquals(100, ScoreFunction.get_s_gap_brow_eye(5));
        assertEquals(80, ScoreFunction.get_s_gap_brow_nose(5));
        assertEquals(90, ScoreFunction.get_s_age(30));
        assertEquals(0, ScoreFunction.get_s_age(-21));
        assertEquals(45, ScoreFunction.get_s_smile(0.456));
        assertEquals(0, ScoreFunction.get_s_smile(1.01));
    }
}
