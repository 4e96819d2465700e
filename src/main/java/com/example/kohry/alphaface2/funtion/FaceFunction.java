/*
 * Turns one face detection result into a Face2 record of landmark positions scaled to the face
 * rectangle, and scores such a record. getExactPoint copies the rectangle, rewrites each landmark
 * as a percentage of the rectangle width or height from its left or top edge, and derives
 * distances from those percentages. It then copies attributes and rounds the double fields to two
 * decimals through roundAllDoubleFields and convertDecimal2. The derived c_ fields read the
 * percentage fields, so those must be filled first, and rounding runs last, so the derived values
 * come from unrounded inputs.
 */
package com.example.kohry.alphaface2.funtion;

import com.example.kohry.alphaface2.VO.Face2;
import com.microsoft.projectoxford.face.contract.Face;

import java.lang.reflect.Field;

public class FaceFunction {
    /**
     * Dereferences the rectangle, landmarks, head pose, facial hair and glasses, so a detection
     * returned without landmarks or those attributes throws NullPointerException here.
     */
    public static Face2 getExactPoint(Face face) {
        Face2 face2 = new Face2();

        // 顔の矩形の幅と高さ（座標を百分率に換算する基準）
        double x = face.faceRectangle.width ;
        // These are held as doubles so the divisions below are floating point; a width or height
        // of 0 yields Infinity or NaN rather than an exception.
        double y = face.faceRectangle.height ;


        face2.faceId = face.faceId.toString();
        face2.width = face.faceRectangle.width;
        face2.height = face.faceRectangle.height;
        face2.left_x = face.faceRectangle.left;
        face2.top = face.faceRectangle.top;

        // Example: rectangle left 100 and width 200 with the left pupil at x 150 gives (150 - 100)
        // * 100 / 200 = 25, so points inside the rectangle run from 0 at its left edge to 100 at
        // its right edge.
        face2.pupil_left_x = ((face.faceLandmarks.pupilLeft.x - face2.left_x) * 100 / x);
        face2.pupil_right_x = ((face.faceLandmarks.pupilRight.x - face2.left_x) * 100 / x);
        face2.nose_tip_x = ((face.faceLandmarks.noseTip.x - face2.left_x) * 100 / x);
        face2.mouth_left_x = ((face.faceLandmarks.mouthLeft.x - face2.left_x) * 100 / x);
        face2.mouth_right_x = ((face.faceLandmarks.mouthRight.x - face2.left_x) * 100 / x);
        face2.eyebrow_left_outer_x = ((face.faceLandmarks.eyebrowLeftOuter.x - face2.left_x) * 100 / x);
        face2.eyebrow_left_inner_x = ((face.faceLandmarks.eyebrowLeftInner.x - face2.left_x) * 100/x);
        face2.eye_left_outer_x = (face.faceLandmarks.eyeLeftOuter.x - face2.left_x) * 100 / x;
        face2.eye_left_top_x = (face.faceLandmarks.eyeLeftTop.x - face2.left_x) * 100 / x;
        face2.eye_left_bottom_x = (face.faceLandmarks.eyeLeftBottom.x - face2.left_x) * 100 / x;
        face2.eye_left_inner_x = (face.faceLandmarks.eyeLeftInner.x - face2.left_x) * 100 / x;
        face2.eyebrow_right_inner_x = (face.faceLandmarks.eyebrowRightInner.x - face2.left_x) * 100 / x;
        face2.eyebrow_right_outer_x = (face.faceLandmarks.eyebrowRightOuter.x - face2.left_x) * 100 / x;
        face2.eye_right_outer_x = (face.faceLandmarks.eyeRightOuter.x - face2.left_x) * 100 / x;
        face2.eye_right_top_x = (face.faceLandmarks.eyeRightTop.x - face2.left_x) * 100 / x;
        face2.eye_right_bottom_x = (face.faceLandmarks.eyeRightBottom.x - face2.left_x) * 100 / x;
        face2.eye_right_inner_x = (face.faceLandmarks.eyeRightInner.x - face2.left_x) * 100 / x;
        face2.nose_root_left_x = (face.faceLandmarks.noseRootLeft.x - face2.left_x) * 100 / x;
        face2.nose_root_right_x = (face.faceLandmarks.noseRootRight.x - face2.left_x) * 100 / x;
        face2.nose_left_alar_top_x = (face.faceLandmarks.noseLeftAlarTop.x - face2.left_x) * 100 / x;
        face2.nose_right_alar_top_x = (face.faceLandmarks.noseRightAlarTop.x - face2.left_x) * 100 / x;
        face2.nose_left_alar_out_tip_x = (face.faceLandmarks.noseLeftAlarOutTip.x - face2.left_x) * 100 / x;
        face2.nose_right_alar_out_tip_x = (face.faceLandmarks.noseRightAlarOutTip.x - face2.left_x) * 100 / x;
        face2.lip_upper_top_x = (face.faceLandmarks.upperLipTop.x - face2.left_x) * 100 / x;
        face2.lip_upper_bottom_x = (face.faceLandmarks.upperLipBottom.x - face2.left_x) * 100 / x;
        face2.lip_under_top_x = (face.faceLandmarks.underLipTop.x - face2.left_x) * 100 / x;
        face2.lip_under_bottom_x = (face.faceLandmarks.underLipBottom.x - face2.left_x) * 100 / x;

        // Vertical values use top and height the same way: top 50, height 240 and a pupil at y 110
        // give (110 - 50) * 100 / 240 = 25.
        face2.pupil_left_y =  ((face.faceLandmarks.pupilLeft.y - face2.top) * 100 / y);
        face2.pupil_right_y =  ((face.faceLandmarks.pupilRight.y - face2.top) * 100 / y);
        face2.nose_tip_y = ((face.faceLandmarks.noseTip.y - face2.top) * 100 / y);
        face2.mouth_left_y = ((face.faceLandmarks.mouthLeft.y - face2.top) * 100 / y);
        face2.mouth_right_y = ((face.faceLandmarks.mouthRight.y - face2.top) * 100 / y);
        face2.eyebrow_left_outer_y = ((face.faceLandmarks.eyebrowLeftOuter.y - face2.top) * 100 / y);
        face2.eyebrow_left_inner_y = ((face.faceLandmarks.eyebrowLeftInner.y - face2.top) * 100/y);
        face2.eye_left_outer_y = (face.faceLandmarks.eyeLeftOuter.y - face2.top) * 100 / y;
        face2.eye_left_top_y = (face.faceLandmarks.eyeLeftTop.y - face2.top) * 100 / y;
        face2.eye_left_bottom_y = (face.faceLandmarks.eyeLeftBottom.y - face2.top) * 100 / y;
        face2.eye_left_inner_y = (face.faceLandmarks.eyeLeftInner.y - face2.top) * 100 / y;
        face2.eyebrow_right_inner_y = (face.faceLandmarks.eyebrowRightInner.y - face2.top) * 100 / y;
        face2.eyebrow_right_outer_y = (face.faceLandmarks.eyebrowRightOuter.y - face2.top) * 100 / y;
        face2.eye_right_outer_y = (face.faceLandmarks.eyeRightOuter.y - face2.top) * 100 / y;
        face2.eye_right_top_y = (face.faceLandmarks.eyeRightTop.y - face2.top) * 100 / y;
        face2.eye_right_bottom_y = (face.faceLandmarks.eyeRightBottom.y - face2.top) * 100 / y;
        face2.eye_right_inner_y = (face.faceLandmarks.eyeRightInner.y - face2.top) * 100 / y;
        face2.nose_root_left_y = (face.faceLandmarks.noseRootLeft.y - face2.top) * 100 / y;
        face2.nose_root_right_y = (face.faceLandmarks.noseRootRight.y - face2.top) * 100 / y;
        face2.nose_left_alar_top_y = (face.faceLandmarks.noseLeftAlarTop.y - face2.top) * 100 / y;
        face2.nose_right_alar_top_y = (face.faceLandmarks.noseRightAlarTop.y - face2.top) * 100 / y;
        face2.nose_left_alar_out_tip_y = (face.faceLandmarks.noseLeftAlarOutTip.y - face2.top) * 100 / y;
        face2.nose_right_alar_out_tip_y = (face.faceLandmarks.noseRightAlarOutTip.y - face2.top) * 100 / y;
        face2.lip_upper_top_y = (face.faceLandmarks.upperLipTop.y - face2.top) * 100 / y;
        face2.lip_upper_bottom_y = (face.faceLandmarks.upperLipBottom.y - face2.top) * 100 / y;
        face2.lip_under_top_y = (face.faceLandmarks.underLipTop.y - face2.top) * 100 / y;
        face2.lip_under_bottom_y = (face.faceLandmarks.underLipBottom.y - face2.top) * 100 / y;



        // Each derived measure is a difference of two percentages, so it is sized relative to the
        // face rectangle and does not depend on image scale. Paired left and right measures
        // subtract in mirrored order (inner minus outer on one side, outer minus inner on the
        // other), so the two sides are measured as mirror images.
        face2.c_eye_left_size = face2.eye_left_bottom_y - face2.eye_left_top_y;
        face2.c_eye_right_size = face2.eye_right_bottom_y - face2.eye_right_top_y;
        face2.c_eye_left_width = face2.eye_left_inner_x - face2.eye_left_outer_x;
        face2.c_eye_right_width = face2.eye_right_outer_x - face2.eye_right_inner_x;
        face2.c_eye_nose_left_align = face2.nose_root_left_y - face2.pupil_left_y;
        face2.c_eye_nose_right_align = face2.nose_root_right_y - face2.pupil_right_y;
        face2.c_nose_root_width = face2.nose_root_right_x - face2.nose_root_left_x;
        face2.c_nose_alar_width = face2.nose_right_alar_out_tip_x - face2.nose_left_alar_out_tip_x;
        face2.c_nose_height =  face2.nose_tip_y - face2.nose_root_left_y;
        face2.c_eyebrow_left_width = face2.eyebrow_left_inner_x - face2.eyebrow_left_outer_x;
        face2.c_eyebrow_right_width = face2.eyebrow_right_outer_x - face2.eyebrow_right_inner_x;
        face2.c_lip_upper_height = face2.lip_upper_bottom_y - face2.lip_upper_top_y;
        face2.c_lip_under_height = face2.lip_under_bottom_y - face2.lip_under_top_y;
        face2.c_lip_width = face2.mouth_right_x - face2.mouth_left_x;
        face2.c_brow_eye_left_inner_gap = face2.eye_left_inner_y - face2.eyebrow_left_inner_y;
        face2.c_brow_eye_right_inner_gap = face2.eye_right_inner_y - face2.eyebrow_right_inner_y;
        face2.c_brow_eye_left_outer_gap = face2.eye_left_outer_y - face2.eyebrow_left_outer_y;
        face2.c_brow_eye_right_outer_gap = face2.eye_right_outer_y - face2.eyebrow_right_outer_y;
        face2.c_brow_nose_left_gap = face2.nose_root_left_x - face2.eyebrow_left_inner_x;
        face2.c_brow_nose_right_gap = face2.eyebrow_right_inner_x - face2.nose_root_right_x;
        face2.c_eyebrow_balance_left = face2.eyebrow_left_inner_y - face2.eyebrow_left_outer_y;
        face2.c_eyebrow_balance_right = face2.eyebrow_right_inner_y - face2.eyebrow_right_outer_y;
        face2.c_alar_left_width_shape = face2.nose_left_alar_top_x - face2.nose_left_alar_out_tip_x;
        face2.c_alar_right_width_shape = face2.nose_right_alar_out_tip_x - face2.nose_right_alar_top_x;
        face2.c_alar_left_height_shape = face2.nose_left_alar_out_tip_y - face2.nose_left_alar_top_y;
        face2.c_alar_right_height_shape = face2.nose_right_alar_out_tip_y - face2.nose_right_alar_top_y;
        // The two factors of 100 cancel, so this is the plain ratio of upper to lower lip height:
        // 4 and 8 give 400 / 800 = 0.5. A lower height of 0 yields Infinity or NaN, which rounding
        // turns into about 9.22e16 or 0.
        face2.c_lip_ratio = face2.c_lip_upper_height * 100 / (face2.c_lip_under_height * 100);
        face2.c_ratio_horizontal =  face2.pupil_right_x - face2.pupil_left_x;
        face2.c_ratio_vertical =     face2.lip_upper_bottom_y -(face2.pupil_left_y + face2.pupil_right_y) / 2;
        face2.c_lip_nose_gap =          face2.lip_under_top_y - face2.nose_tip_y;
        face2.gender =      face.faceAttributes.gender;
        face2.pitch =       face.faceAttributes.headPose.pitch;
        face2.roll =       face.faceAttributes.headPose.roll;
        face2.yaw =       face.faceAttributes.headPose.yaw;
        face2.beard =       face.faceAttributes.facialHair.beard;
        face2.mustache =       face.faceAttributes.facialHair.moustache;
        face2.sideburns =       face.faceAttributes.facialHair.sideburns;
        face2.age =       face.faceAttributes.age;
        face2.smile =       face.faceAttributes.smile;
        face2.glasses =       face.faceAttributes.glasses.name();


        /*小数点なおす*/
        roundAllDoubleFields(face2);

        return face2;
    }


    /*
        データを採点する
     */

    public static int getScroe(Face2 face2){
        // Compound assignment narrows each sum back to int, so truncation happens after every
        // addition, not on the total. Starting from 0, adding 3.7 gives 3, then adding 2.6 gives
        // (int) 5.6 = 5, whereas truncating the exact total of 6.3 would give 6.
        int score = 0;
        // Eye heights count double, while eye widths, left eye-to-nose alignment and nose height
        // count once. Eyebrow widths count a fifth each, and /5 on a double keeps the fraction
        // until the sum is narrowed.
        int weight_original = 2;
        score += face2.c_eye_left_size * weight_original;
        score += face2.c_eye_right_size * weight_original;
        score += face2.c_eye_left_width;
        score += face2.c_eye_right_width;
        score += face2.c_eye_nose_left_align;
        score += face2.c_nose_height;
        score += face2.c_eyebrow_left_width/5;
        score += face2.c_eyebrow_right_width/5;

        // Age penalties: above 30, each year costs 2 points, so age 35 loses 10; below 20, each
        // year costs 1, so age 16 loses 4; ages 20 through 30 lose nothing.
        if(face2.age > 30) {
            score -= (face2.age - 30) * 2;
        }

        if(face2.age<20){
            score -= (20-face2.age);
        }

        return score;
    }

    // Reflectionを使ってFace2クラスのdoubleメンバに対し一括処理
    public static Face2 roundAllDoubleFields(Face2 face2) {

        // Uses getDeclaredFields, so only fields declared in Face2 itself are visited, not
        // inherited ones.
        Class cls = face2.getClass();

        // Face2クラスに含まれるフィールドの一覧を取得
        Field flds[] = cls.getDeclaredFields();


        // The type check compares against the name of primitive double. Boxed Double fields, whose
        // type prints as class java.lang.Double, are therefore left unchanged, as are all
        // non-double fields.
        for (Field f : flds) {

            // doubleのメンバを小数点以下二桁に丸める
            if (f.getType().toString().equals("double")) {
                // setAccessible lets private fields be read and written. A field that still cannot
                // be read or set is reported by printStackTrace and skipped, and the loop
                // continues with the rest.
                try {
                    f.setAccessible(true); // アクセス許可
                    double doubleResult = f.getDouble(face2); // 値を取得
                    doubleResult = convertDecimal2(doubleResult); // 小数点以下二桁に丸める
                    f.setDouble(face2, doubleResult); // 再設定
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return face2;
    }

    // 小数点以下二桁に四捨五入
    public static double convertDecimal2(double d) {
        // Math.round rounds half toward positive infinity: 12.3456 becomes 1234.56, then 1235,
        // then 12.35, while -0.125 becomes -12.5, then -12, then -0.12. Products beyond the long
        // range are clamped, and NaN becomes 0.
        return (Math.round(d * 100)) / 100.0 ;
    }
}
