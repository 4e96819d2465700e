/*
 * Scores a face from the measurements in a Face2 along two paths that share no state.
 * calcScoreFromLinearRegression returns a raw double from one of two fixed linear models, chosen
 * by gender. calcScore averages left and right measures where both exist, maps each through a
 * piecewise-linear get_s_ curve to an int, and stores each result and their sum, s_result1, in a
 * new FaceScore. calcMultipliedScoreAndResult reads those component fields, scales each by the
 * matching FaceMultiplier weight and sums them into s_result2 on another new FaceScore. Each
 * get_s_ curve gives 0 for input that matches none of its segments, NaN included, and its int cast
 * truncates toward zero.
 */
package com.example.kohry.alphaface2.funtion;

import com.example.kohry.alphaface2.VO.Face2;
import com.example.kohry.alphaface2.VO.FaceMultiplier;
import com.example.kohry.alphaface2.VO.FaceScore;

public class ScoreFunction {


    // 선형회귀식 (성별 "female" 과 그 외로 나뉨)
    public static double calcScoreFromLinearRegression(Face2 face2) {
        double score;
        // The match is exact and case-sensitive, so "Female" or any other value takes the second
        // model; a null gender throws NullPointerException because equals is called on it.
        if (face2.gender.equals("female")) {
            // Intercept 112.09108 plus the trailing 15.0, then one weight per raw field. Paired
            // weights of near-equal size and opposite sign, such as 184.2912 on eye_left_top_y
            // against -186.22267 on eye_left_bottom_y, act mostly on the difference of the two
            // fields, so a small shift in either one moves the score sharply.
            score = 112.09108
                    + (0.40949 * face2.eyebrow_left_outer_x)
                    + (-5.26437 * face2.eye_left_outer_x)
                    + (3.86134 * face2.eye_left_bottom_x)
                    + (0.99305 * face2.eye_right_inner_x)
                    + (-127.00422 * face2.nose_right_alar_top_x)
                    + (285.24952 * face2.nose_left_alar_out_tip_x)
                    + (-159.27649 * face2.nose_right_alar_out_tip_x)
                    + (-2.73628 * face2.lip_upper_top_x)
                    + (4.37022 * face2.lip_upper_bottom_x)
                    + (-0.90278 * face2.lip_under_bottom_x)
                    + (197.39901 * face2.pupil_right_y)
                    + (-0.73024 * face2.mouth_left_y)
                    + (-0.53547 * face2.eyebrow_left_outer_y)
                    + (2.43511 * face2.eyebrow_left_inner_y)
                    + (184.2912 * face2.eye_left_top_y)
                    + (-186.22267 * face2.eye_left_bottom_y)
                    + (0.3512 * face2.eyebrow_right_outer_y)
                    + (3.23349 * face2.eye_right_outer_y)
                    + (-4.21817 * face2.eye_right_bottom_y)
                    + (-208.41621 * face2.nose_root_left_y)
                    + (-289.94621 * face2.nose_root_right_y)
                    + (2.62077 * face2.nose_left_alar_top_y)
                    + (184.86134 * face2.lip_upper_bottom_y)
                    + (115.12489 * face2.lip_under_top_y)
                    + (186.84772 * face2.c_eye_left_size)
                    + (1.67388 * face2.c_eye_right_size)
                    + (-1.63451 * face2.c_eye_left_width)
                    + (91.92374 * face2.c_eye_nose_left_align)
                    + (290.72265 * face2.c_eye_nose_right_align)
                    + (284.57887 * face2.c_nose_alar_width)
                    + (-115.39828 * face2.c_nose_height)
                    + (0.5302 * face2.c_eyebrow_left_width)
                    + (0.64407 * face2.c_eyebrow_right_width)
                    + (2.38937 * face2.c_brow_eye_left_inner_gap)
                    + (-127.87929 * face2.c_alar_right_width_shape)
                    + (1.3074 * face2.c_alar_left_height_shape)
                    + (-5.81708 * face2.c_lip_ratio)
                    + (-186.18108 * face2.c_ratio_vertical)
                    + (-1.17974 * face2.c_ratio_horizontal)
                    + (-114.92796 * face2.c_lip_nose_gap)
                    + (-0.14025 * face2.age)
                    + 15.0;
        } else {
            // Intercept 54.4927 plus the same 15.0 offset; 186.7115 on pupil_left_x against
            // -186.477 on pupil_right_x likewise weights mostly their difference. Neither model
            // clamps, so the result has no fixed range.
            score = 54.4927
                    + (186.71150 * face2.pupil_left_x)
                    + (-186.47700 * face2.pupil_right_x)
                    + (0.80270 * face2.nose_tip_x)
                    + (0.44230 * face2.mouth_right_x)
                    + (-1.26970 * face2.eye_left_inner_x)
                    + (107.47800 * face2.eyebrow_right_inner_x)
                    + (0.55000 * face2.eyebrow_right_outer_x)
                    + (152.18490 * face2.eye_right_outer_x)
                    + (-150.88100 * face2.eye_right_inner_x)
                    + (-107.55840 * face2.nose_root_left_x)
                    + (144.60770 * face2.nose_right_alar_top_x)
                    + (-146.61370 * face2.nose_left_alar_out_tip_x)
                    + (4.35160 * face2.lip_upper_top_x)
                    + (-3.44420 * face2.lip_upper_bottom_x)
                    + (-2.29120 * face2.lip_under_top_x)
                    + (1.78820 * face2.lip_under_bottom_x)
                    + (-0.81580 * face2.nose_tip_y)
                    + (-1.66450 * face2.eye_left_bottom_y)
                    + (1.24150 * face2.eye_left_inner_y)
                    + (-98.00220 * face2.eyebrow_right_inner_y)
                    + (1.30330 * face2.eye_right_outer_y)
                    + (-3.24690 * face2.eye_right_top_y)
                    + (99.28790 * face2.eye_right_inner_y)
                    + (-104.87540 * face2.nose_right_alar_top_y)
                    + (106.48070 * face2.nose_right_alar_out_tip_y)
                    + (0.63200 * face2.lip_under_bottom_y)
                    + (1.72340 * face2.c_eye_left_size)
                    + (-2.47890 * face2.c_eye_right_size)
                    + (1.18790 * face2.c_eye_left_width)
                    + (-151.83760 * face2.c_eye_right_width)
                    + (-108.51330 * face2.c_nose_root_width)
                    + (-147.10250 * face2.c_nose_alar_width)
                    + (-98.46810 * face2.c_brow_eye_right_inner_gap)
                    + (-0.63110 * face2.c_eyebrow_balance_left)
                    + (145.71090 * face2.c_alar_right_width_shape)
                    + (-106.70490 * face2.c_alar_right_height_shape)
                    + (185.44170 * face2.c_ratio_horizontal)
                    + (-0.79610 * face2.c_lip_nose_gap)
                    + (-107.92090 * face2.c_brow_nose_right_gap)
                    + (-0.42460 * face2.lip_upper_bottom_y)
                    + 15.0;
        }
        // Returned unrounded, unlike the int components built by calcScore.
        return score;
    }

    public static FaceScore calcScore(Face2 input) {
        FaceScore fs = new FaceScore();
        // Every get_s_ curve returns int, so the sum gains no rounding between steps.
        int simpleSumScore = 0;
        fs.faceId = input.faceId;
        // The assignment stores the component and adds it to the sum in one step, and dividing by
        // 2.0 keeps the average in floating point. Example: widths 30 and 33 average to 31.5,
        // which scores 100 - 6.5 × 2.857 = 81.4, stored as 81.
        simpleSumScore += fs.s_eyebrow_width = get_s_eyebrow_width((input.c_eyebrow_left_width + input.c_eyebrow_right_width) / 2.0);
        simpleSumScore += fs.s_eyebrow_balance = get_s_eyebrow_balance((input.c_eyebrow_balance_left + input.c_eyebrow_balance_right) / 2.0);
        simpleSumScore += fs.s_eye_width = get_s_eye_width((input.c_eye_left_width + input.c_eye_right_width) / 2.0);
        simpleSumScore += fs.s_eye_size = get_s_eye_size((input.c_eye_left_size + input.c_eye_right_size) / 2.0);
        // The nose, lip, ratio and nose-lip gap inputs are single values and go in without
        // averaging.
        simpleSumScore += fs.s_nose_length = get_s_nose_length(input.c_nose_height);
        simpleSumScore += fs.s_nose_width = get_s_nose_width(input.c_nose_alar_width);
        simpleSumScore += fs.s_nose_eye_align = get_s_nose_eye_align((input.c_eye_nose_left_align + input.c_eye_nose_right_align) / 2.0);
        simpleSumScore += fs.s_lip_width = get_s_lip_width(input.c_lip_width);
        simpleSumScore += fs.s_lip_under = get_s_lip_under(input.c_lip_under_height);
        simpleSumScore += fs.s_lip_ratio = get_s_lip_ratio(input.c_lip_ratio);
        simpleSumScore += fs.s_vertical_ratio = get_s_vertical_ratio(input.c_ratio_vertical);
        simpleSumScore += fs.s_horizontal_ratio = get_s_horizontal_ratio(input.c_ratio_horizontal);
        simpleSumScore += fs.s_gap_nose_lip = get_s_gap_nose_lip(input.c_lip_nose_gap);
        simpleSumScore += fs.s_gap_brow_eye = get_s_gap_brow_eye((input.c_brow_eye_left_inner_gap + input.c_brow_eye_right_inner_gap) / 2.0);
        simpleSumScore += fs.s_gap_brow_nose = get_s_gap_brow_nose((input.c_brow_nose_left_gap + input.c_brow_nose_right_gap) / 2.0);
        // smile scores only on 0 to 1, and any other value adds 0.
        simpleSumScore += fs.s_smile = get_s_smile(input.smile);
        simpleSumScore += fs.s_age = get_s_age(input.age);
        // s_result1 is the unweighted sum of the 17 components above.
        fs.s_result1 = simpleSumScore;
        return fs;
    }

    /**
     * Builds a separate FaceScore, so fs keeps its unweighted values. Only faceId and the weighted
     * components are copied, and s_result1 is not carried over.
     */
    public static FaceScore calcMultipliedScoreAndResult(FaceScore fs, FaceMultiplier fm) {
        FaceScore mfs = new FaceScore();
        int totalScore = 0;
        mfs.faceId = fs.faceId;
        totalScore += mfs.s_eyebrow_width = fs.s_eyebrow_width * fm.m_eyebrow_width;
        totalScore += mfs.s_eyebrow_balance = fs.s_eyebrow_balance * fm.m_eyebrow_balance;
        totalScore += mfs.s_eye_width = fs.s_eye_width * fm.m_eye_width;
        totalScore += mfs.s_eye_size = fs.s_eye_size * fm.m_eye_size;
        totalScore += mfs.s_nose_length = fs.s_nose_length * fm.m_nose_length;
        totalScore += mfs.s_nose_width = fs.s_nose_width * fm.m_nose_width;
        totalScore += mfs.s_nose_eye_align = fs.s_nose_eye_align * fm.m_nose_eye_align;
        totalScore += mfs.s_lip_width = fs.s_lip_width * fm.m_lip_width;
        totalScore += mfs.s_lip_under = fs.s_lip_under * fm.m_lip_under;
        totalScore += mfs.s_lip_ratio = fs.s_lip_ratio * fm.m_lip_ratio;
        totalScore += mfs.s_vertical_ratio = fs.s_vertical_ratio * fm.m_vertical_ratio;
        totalScore += mfs.s_horizontal_ratio = fs.s_horizontal_ratio * fm.m_horizontal_ratio;
        totalScore += mfs.s_gap_nose_lip = fs.s_gap_nose_lip * fm.m_gap_nose_lip;
        totalScore += mfs.s_gap_brow_eye = fs.s_gap_brow_eye * fm.m_gap_brow_eye;
        totalScore += mfs.s_gap_brow_nose = fs.s_gap_brow_nose * fm.m_gap_brow_nose;
        totalScore += mfs.s_smile = fs.s_smile * fm.m_smile;
        // calcScore never sets s_glasses or s_hair, so these two terms use whatever fs already
        // holds for them.
        totalScore += mfs.s_glasses = fs.s_glasses * fm.m_glasses;
        totalScore += mfs.s_hair = fs.s_hair * fm.m_hair;
        totalScore += mfs.s_age = fs.s_age * fm.m_age;
        // s_result2 sums all 19 weighted components.
        mfs.s_result2 = totalScore;
        return mfs;
    }




    /**
     * Rises from 0 at 15 to 60 at 24, then climbs to a peak of 100 at 38 and falls to 0 at 70. The
     * segments agree at each shared edge, so it does not matter which branch takes a tie. Example:
     * 30 gives 100 - 8 × 2.857 = 77.1, returned as 77.
     */
    public static int get_s_eyebrow_width(double x) {
        /// 15 ~ 70 score(x)
        double s = 0.0d;
        if (x >= 15 && x <= 24) {
            s = (60 - (Math.abs(24.0d - x) * (60 / 9.0d)));
        } else if (x >= 24 && x <= 38) {
            s = (100 - (Math.abs(38.0d - x) * 2.85714285714286d));
        } else if (x >= 38 && x <= 70) {
            s = (100 - (Math.abs(38.0d - x) * (100 / 32.0d)));
        }
        return (int) s;
    }

    /**
     * Symmetric about 0: 100 at 0, 50 at ±10 and 0 at ±20, losing 5 points per unit throughout.
     * Example: 4 or -4 gives 80.
     */
    public static int get_s_eyebrow_balance(double x) {
        /// -20 ~ 20 score(x)
        double s = 0.0d;
        if (x >= -20 && x <= -10) {
            s = (50 - (Math.abs(-10.0d - x) * 5));
        } else if (x >= -10 && x <= 10) {
            s = (100 - (Math.abs(0.0d - x) * 5));
        } else if (x >= 10 && x <= 20) {
            s = (50 - (Math.abs(10.0d - x) * 5));
        }
        return (int) s;
    }

    /**
     * Rises 16.67 per unit up to 80 at 14, then 3.33 per unit to a peak of 100 at 20, then falls
     * 20 per unit to 0 at 25. Example: 17 gives 90.
     */
    public static int get_s_eye_width(double x) {
        /// 8 ~ 25 score(x)
        double s = 0.0d;
        if (x >= 8 && x <= 14) {
            s = (80 - (Math.abs(14.0d - x) * 16.6666666666667d));
        } else if (x >= 14 && x <= 20) {
            s = (100 - (Math.abs(20.0d - x) * 3.33333333333333d));
        } else if (x >= 20 && x <= 25) {
            s = (100 - (Math.abs(20.0d - x) * (100 / 5.0d)));
        }
        return (int) s;
    }

    /**
     * Same shape as get_s_eye_width on a smaller scale: 80 at 6, a peak of 100 at 10 and 0 at 15.
     * Example: 8 gives 100 - 2 × 5 = 90.
     */
    public static int get_s_eye_size(double x) {
        /// 0 ~ 15 score(x)
        double s = 0.0d;
        if (x >= 0 && x <= 6) {
            s = (80 - (Math.abs(6.0d - x) * 16.6666666666667d));
        } else if (x >= 6 && x <= 10) {
            s = (100 - (Math.abs(10.0d - x) * (20 / 4.0d)));
        } else if (x >= 10 && x <= 15) {
            s = (100 - (Math.abs(10.0d - x) * (100 / 5.0d)));
        }
        return (int) s;
    }

    /**
     * Peaks at 100 at 23.5 inside a symmetric middle segment that gives 50 at 17 and at 30. The
     * outer segments fall from 50 to 0 at 10 and at 40.
     */
    public static int get_s_nose_length(double x) {
        /// 10~40 score(x)
        double s = 0.0d;
        if (x >= 10 && x <= 17) {
            s = (50 - (Math.abs(17.0d - x) * 7.14285714285714d));
        } else if (x >= 17 && x <= 30) {
            s = (100 - (Math.abs(23.5d - x) * 7.69230769230769d));
        } else if (x >= 30 && x <= 40) {
            s = (50 - (Math.abs(30.0d - x) * (50 / 10.0d)));
        }
        return (int) s;
    }

    /**
     * Peak of 100 at 20, reached from 0 at 0. Above 20 it falls slowly to 80 at 32, then steeply
     * to 0 at 45. Example: 10 gives 100 - 10 × 5 = 50.
     */
    public static int get_s_nose_width(double x) {
        /// 0~45 score(x)
        double s = 0.0d;
        if (x >= 0 && x <= 20) {
            s = (100 - (Math.abs(20.0d - x) * (20 / 4.0d)));
        } else if (x >= 20 && x <= 32) {
            s = (100 - (Math.abs(20.0d - x) * 1.66666666666667d));
        } else if (x >= 32 && x <= 45) {
            s = (80 - (Math.abs(32.0d - x) * 6.15384615384615d));
        }
        return (int) s;
    }

    /**
     * Gives 75 at 2 and at 5, with a peak of 100 at 3.5 between them, and falls linearly to 0 at
     * -10 and at 15. Example: 10 gives 75 - 5 × 7.5 = 37.5, returned as 37.
     */
    public static int get_s_nose_eye_align(double x) {
        /// -10~15 score(x)
        double s = 0.0d;
        if (x >= -10 && x <= 2) {
            s = (75 - (Math.abs(2.0d - x) * (75 / 12.0d)));
        } else if (x >= 2 && x <= 5) {
            s = (100 - (Math.abs(3.5d - x) * 16.6666666666667d));
        } else if (x >= 5 && x <= 15) {
            s = (75 - (Math.abs(5.0d - x) * (75 / 10.0d)));
        }
        return (int) s;
    }

    /**
     * Peak of 100 at 37, 50 at 28 and at 46, and 0 at 20 and at 70. The upper tail is longer,
     * losing about 2.08 per unit against 6.25 below.
     */
    public static int get_s_lip_width(double x) {
        /// 20~ 70 score(x)
        double s = 0.0d;
        if (x >= 20 && x <= 28) {
            s = (50 - (Math.abs(28.0d - x) * (50 / 8.0d)));
        } else if (x >= 28 && x <= 46) {
            s = (100 - (Math.abs(37.0d - x) * 5.55555555555556d));
        } else if (x >= 46 && x <= 70) {
            s = (50 - (Math.abs(46.0d - x) * 2.08333333333333d));
        }
        return (int) s;
    }

    /**
     * Peak of 100 at 6, 50 at 3.5 and at 8.5, and 0 at 2 and at 15. Example: 7 gives 100 - 1 × 20
     * = 80.
     */
    public static int get_s_lip_under(double x) {
        /// 2 ~ 15 score(x)
        double s = 0.0d;
        if (x >= 2 && x <= 3.5) {
            s = (50 - (Math.abs(3.5d - x) * 33.3333333333333d));
        } else if (x >= 3.5 && x <= 8.5) {
            s = (100 - (Math.abs(6.0d - x) * (100 / 5.0d)));
        } else if (x >= 8.5 && x <= 15) {
            s = (50 - (Math.abs(8.5d - x) * 7.69230769230769d));
        }
        return (int) s;
    }

    /**
     * Peak of 100 at 0.7, 50 at 0.4 and at 1.0, and 0 at 0 and at 1.5. Example: 0.9 gives about
     * 100 - 0.2 × 166.67 = 66.7, returned as 66.
     */
    public static int get_s_lip_ratio(double x) {
        /// 0 ~ 1.5 score(x)
        double s = 0.0d;
        if (x >= 0.0 && x <= 0.4) {
            s = (50 - (Math.abs(0.4d - x) * 125.0d));
        } else if (x >= 0.4 && x <= 1.0) {
            s = (100 - (Math.abs(0.7d - x) * 166.666666666667d));
        } else if (x >= 1.0 && x <= 1.5) {
            s = (50 - (Math.abs(1.0d - x) * (50 / .5d)));
        }
        return (int) s;
    }

    /**
     * Peak of 100 at 47.5, 50 at 42 and at 53, and 0 at 39 and at 56. The outer segments move
     * 16.67 per unit.
     */
    public static int get_s_vertical_ratio(double x) {
        /// 39 ~ 56 score(x)
        double s = 0.0d;
        if (x >= 39.0 && x <= 42.0) {
            s = (50 - (Math.abs(42.0d - x) * 16.6666666666667d));
        } else if (x >= 42.0 && x <= 53.0) {
            s = (100 - (Math.abs(47.5d - x) * 9.09090909090909d));
        } else if (x >= 53.0 && x <= 56.0) {
            s = (50 - (Math.abs(53.0d - x) * 16.6666666666667d));
        }
        return (int) s;
    }

    /**
     * Peaks at 100 at 43.5. Scores 50 at 39 and from 48 to 49, 5 at 30, and 0 at 0 and 60.
     */
    public static int get_s_horizontal_ratio(double x) {
        /// 0 ~ 60 score(x)
        double s = 0.0d;
        if (x >= 0.0 && x <= 30.0) {
            // The slope here is only 1/6 point per unit, against 5 per unit from 30 to 39, so any
            // value below 30 scores 5 or less.
            s = (5 - (Math.abs(30.0d - x) * (5 / 30.0d)));
        } else if (x >= 30.0 && x <= 39.0) {
            s = (50 - (Math.abs(39.0d - x) * 5.0d));
        } else if (x >= 39.0 && x <= 48.0) {
            // Example: 45 gives 100 - 1.5 × 11.11 = 83.3, returned as 83.
            s = (100 - (Math.abs(43.5d - x) * 11.1111111111111d));
        } else if (x >= 48.0 && x <= 49.0) {
            // The earlier branches already take 48 and 49 themselves, and both also give 50 there,
            // so the plateau has no step.
            s = 50.0d;
        } else if (x >= 49.0 && x <= 60.0) {
            s = (50 - (Math.abs(49.0d - x) * 4.54545454545455d));
        }
        return (int) s;
    }

    /**
     * Peak of 100 at 23.5 in the middle segment, which gives 50 at 16 and at 31. From 31 the score
     * falls to 0 at 33. The low segment rises 25 per unit to 20 at 16, and because it is tested
     * first it also scores the value 16 itself.
     */
    public static int get_s_gap_nose_lip(double x) {
        /// 14 ~ 33 score(x)
        double s = 0.0d;
        if (x >= 14.0 && x <= 16.0) {
            s = (20 - (Math.abs(16.0d - x) * 25.0d));
        } else if (x >= 16.0 && x <= 31.0) {
            s = (100 - (Math.abs(23.5d - x) * 6.66666666666667d));
        } else if (x >= 16.0 && x <= 20.0) {
            s = (50 - (Math.abs(16.0d - x) * 0.0d));
        } else if (x >= 31.0 && x <= 33.0) {
            s = (50 - (Math.abs(31.0d - x) * (50 / 2.0d)));
        }
        return (int) s;
    }

    /**
     * Peak of 100 at 5, reached from 0 at -4. Above 5 it eases to 80 at 12, then falls to 0 at 30.
     */
    public static int get_s_gap_brow_eye(double x) {
        /// -4 ~ 30 score(x)
        double s = 0.0d;
        if (x >= -4 && x <= 5) {
            s = (100 - (Math.abs(5.0d - x) * 11.1111111111111d));
        } else if (x >= 5 && x <= 12) {
            s = (100 - (Math.abs(5.0d - x) * 2.85714285714286d));
        } else if (x >= 12 && x <= 30) {
            s = (80 - (Math.abs(12.0d - x) * 4.44444444444444d));
        }
        return (int) s;
    }

    /**
     * Peak of 100 at 2, reached by a long shallow rise from 0 at -50. Above 2 it drops to 80 at 5
     * and to 0 at 10. Example: -24 gives 100 - 26 × 1.923 = 50.
     */
    public static int get_s_gap_brow_nose(double x) {
        /// -50 ~ 10 score(x)
        double s = 0.0d;
        if (x >= -50 && x <= 2) {
            s = (100 - (Math.abs(2.0d - x) * 1.92307692307692d));
        } else if (x >= 2 && x <= 5) {
            s = (100 - (Math.abs(2.0d - x) * 6.66666666666667d));
        } else if (x >= 5 && x <= 10) {
            s = (80 - (Math.abs(5.0d - x) * (80 / 5.0d)));
        }
        return (int) s;
    }

    /**
     * Rises from 0 at -20 to 95 at 20, peaks at 100 at 24, is back to 95 at 28 and falls to 0 at
     * 70. Ages outside -20 to 70 score 0. Example: 35 gives 95 - 7 × 2.262 = 79.2, returned as 79.
     */
    public static int get_s_age(double x) {
        double s = 0.0d;
        if (x >= -20 && x <= 20) {
            s = (95 - (Math.abs(20.0d - x) * (95 / 40.0d)));
        } else if (x >= 20 && x <= 28) {
            s = (100 - (Math.abs(24.0d - x) * 1.25d));
        } else if (x >= 28 && x <= 70) {
            s = (95 - (Math.abs(28.0d - x) * 2.26190476190476d));
        }
        return (int) s;
    }

    /**
     * Linear on 0 to 1 with truncation, so 0.736 gives 73 and 1.0 gives 100.
     */
    public static int get_s_smile(double x) {
        double s = 0.0d;
        if (x >= 0.0 && x <= 1.0) {
            s = 100 * x;
        }
        return (int) s;
    }
}
