package com.example.kohry.alphaface2.VO;

/**
 * Integer weights, one per category, declared in the same order as FaceScore's s_ fields, name for
 * name.
 */
public class FaceMultiplier {
    public int m_eyebrow_width; // 좌측 눈썹 길이
    public int m_eyebrow_balance; // 좌측 눈썹과 오른쪽 눈썹 사이 간격
    public int m_eye_width; // 눈 길이
    public int m_eye_size; // 왼 눈 긴 축
    public int m_nose_length; // 코끝부터 코밑
    public int m_nose_width; // 코 벽 사이
    public int m_nose_eye_align; // 눈 중앙부터 코끝
    public int m_lip_width; // 입 크기
    public int m_lip_under; // 아래입술 높이
    public int m_lip_ratio; // 아래 윗입술 비율
    public int m_vertical_ratio; // 코 일자 : 코끝 / 코밑(코평)
    public int m_horizontal_ratio; // 눈썹 일자 : 양쪽 눈썹 간격 [ a1 : 1 ]
    public int m_gap_nose_lip; // 입술 코 사이 길이
    public int m_gap_brow_eye; // 좌측 눈썹부터 눈 사이 간격
    public int m_gap_brow_nose; // 좌측 눈썹부터 코 사이 간격
    public int m_smile;
    public int m_glasses;
    public int m_hair;
    public int m_age;

    private static FaceMultiplier male_multiplier;
    private static FaceMultiplier female_multiplier;

    /**
     * Built on the first call and shared after that: every caller gets the same object. Its fields
     * are public, so a write by one caller changes the weights that all later callers see.
     */
    public static FaceMultiplier getFemaleInstance() {
        if(female_multiplier == null) {
            // The 19 values are positional and follow the constructor's parameter order, so
            // swapping two moves weight between categories without any error. This table sums to
            // 100: eye_size 20 and age 22 are the largest, and glasses and hair are 0.
            female_multiplier = new FaceMultiplier(
                    5,1,10,20,5,7,2,1,2,1,10,10,
                    1,1,1,1,0,0,22);
        }
        return female_multiplier;
    }

    public static FaceMultiplier getMaleInstance() {
        if(male_multiplier == null) {
            // Also sums to 100: 4+1+12+12+5+6+2+1+2+1+13+13+1+7+7+1+0+0+12.
            male_multiplier = new FaceMultiplier(
                    4,1,12,12,5,6,2,1,2,1,13,13,
                    1,7,7,1,0,0,12);
        }
        return male_multiplier;
    }

    public FaceMultiplier(int m_eyebrow_width, int m_eyebrow_balance, int m_eye_width, int m_eye_size, int m_nose_length, int m_nose_width, int m_nose_eye_align, int m_lip_width, int m_lip_under, int m_lip_ratio, int m_vertical_ratio, int m_horizontal_ratio, int m_gap_nose_lip, int m_gap_brow_eye, int m_gap_brow_nose, int m_smile, int m_glasses, int m_hair, int m_age) {
        this.m_eyebrow_width = m_eyebrow_width;
        this.m_eyebrow_balance = m_eyebrow_balance;
        this.m_eye_width = m_eye_width;
        this.m_eye_size = m_eye_size;
        this.m_nose_length = m_nose_length;
        this.m_nose_width = m_nose_width;
        this.m_nose_eye_align = m_nose_eye_align;
        this.m_lip_width = m_lip_width;
        this.m_lip_under = m_lip_under;
        this.m_lip_ratio = m_lip_ratio;
        this.m_vertical_ratio = m_vertical_ratio;
        this.m_horizontal_ratio = m_horizontal_ratio;
        this.m_gap_nose_lip = m_gap_nose_lip;
        this.m_gap_brow_eye = m_gap_brow_eye;
        this.m_gap_brow_nose = m_gap_brow_nose;
        this.m_smile = m_smile;
        this.m_glasses = m_glasses;
        this.m_hair = m_hair;
        this.m_age = m_age;
    }
}
