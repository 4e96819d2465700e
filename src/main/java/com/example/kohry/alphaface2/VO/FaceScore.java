package com.example.kohry.alphaface2.VO;

import java.io.Serializable;

/**
 * Holds one integer per FaceMultiplier weight, with the same names except s_ in place of m_,
 * declared in the same order. It is Serializable with no declared serialVersionUID, so changing
 * the field set breaks reading of earlier serialized copies.
 */
public class FaceScore implements Serializable {
    public String faceId;

    public int s_eyebrow_width; // 좌측 눈썹 길이
    public int s_eyebrow_balance; // 좌측 눈썹과 오른쪽 눈썹 사이 간격
    public int s_eye_width; // 눈 길이
    public int s_eye_size; // 왼 눈 긴 축
    public int s_nose_length; // 코끝부터 코밑
    public int s_nose_width; // 코 벽 사이
    public int s_nose_eye_align; // 눈 중앙부터 코끝
    public int s_lip_width; // 입 크기
    public int s_lip_under; // 아래입술 높이
    public int s_lip_ratio; // 아래 윗입술 비율
    public int s_vertical_ratio; // 코 일자 : 코끝 / 코밑(코평)
    public int s_horizontal_ratio; // 눈썹 일자 : 양쪽 눈썹 간격 [ a1 : 1 ]
    public int s_gap_nose_lip; // 입술 코 사이 길이
    public int s_gap_brow_eye; // 좌측 눈썹부터 눈 사이 간격
    public int s_gap_brow_nose; // 좌측 눈썹부터 코 사이 간격
    public int s_smile;
    public int s_glasses;
    public int s_hair;
    public int s_age;

    /**
     * Null until set. s_result1 and s_result2 start at 0, so an unscored instance reads as a zero
     * total.
     */
    public String s_gender;
    public int s_result1; // 총점
    public int s_result2; // 등급

    @Override
    public String toString() {
        return "FaceScore{" +
                "faceId='" + faceId + '\'' +
                ", s_eyebrow_width=" + s_eyebrow_width +
                ", s_eyebrow_balance=" + s_eyebrow_balance +
                ", s_eye_width=" + s_eye_width +
                ", s_eye_size=" + s_eye_size +
                ", s_nose_length=" + s_nose_length +
                ", s_nose_width=" + s_nose_width +
                ", s_nose_eye_align=" + s_nose_eye_align +
                ", s_lip_width=" + s_lip_width +
                ", s_lip_under=" + s_lip_under +
                ", s_lip_ratio=" + s_lip_ratio +
                ", s_vertical_ratio=" + s_vertical_ratio +
                ", s_horizontal_ratio=" + s_horizontal_ratio +
                ", s_gap_nose_lip=" + s_gap_nose_lip +
                ", s_gap_brow_eye=" + s_gap_brow_eye +
                ", s_gap_brow_nose=" + s_gap_brow_nose +
                ", s_smile=" + s_smile +
                ", s_glasses=" + s_glasses +
                ", s_hair=" + s_hair +
                ", s_age=" + s_age +
                ", s_gender='" + s_gender + '\'' +
                ", s_result1=" + s_result1 +
                ", s_result2=" + s_result2 +
                '}';
    }
}
