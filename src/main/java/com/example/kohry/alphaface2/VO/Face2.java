/*
 * Holds one face's data as a flat, mutable record of public fields: an identifier, a box size and
 * offset, twenty-seven landmark points split into an x block and a y block, head angles and
 * attribute values, c_-prefixed measurements, an integer score and an image URL. No method here
 * sets or checks any field, so each value comes from whoever writes it, and unset fields keep Java
 * defaults of 0.0, 0 or null. The class is Serializable, and its only behaviour is toString, which
 * dumps every field in declaration order.
 */
package com.example.kohry.alphaface2.VO;

import java.io.Serializable;

/**
 * Java serialization writes every field below because none is static or transient. With no
 * serialVersionUID declared, the JVM derives one from the class shape, so adding, removing or
 * retyping a field stops earlier serialized instances from loading.
 */
public class Face2 implements Serializable {
    /**
     * A plain String with no format check; toString prints it quoted, so a null shows as
     * faceId='null'.
     */
    public String faceId;
    /**
     * width, height, left_x and top are the only position values without an x/y partner field, and
     * no code in this class relates them to the landmark fields.
     */
    public double width;
    public double height;
    public double left_x;
    public double top;
    /**
     * The x coordinates of the twenty-seven landmarks run from here to lip_under_bottom_x. Each
     * has a y counterpart with the same stem in the block that starts at pupil_left_y, listed in
     * the same order, so a new landmark needs one field in each block plus two entries in
     * toString.
     */
    public double pupil_left_x;
    public double pupil_right_x;
    public double nose_tip_x;
    public double mouth_left_x;
    public double mouth_right_x;

    public double eyebrow_left_outer_x;
    public double eyebrow_left_inner_x;
    public double eye_left_outer_x;
    public double eye_left_top_x;
    public double eye_left_bottom_x;
    public double eye_left_inner_x;

    public double eyebrow_right_inner_x;
    public double eyebrow_right_outer_x;
    public double eye_right_outer_x;
    public double eye_right_top_x;
    public double eye_right_bottom_x;
    public double eye_right_inner_x;

    public double nose_root_left_x;
    public double nose_root_right_x;
    public double nose_left_alar_top_x;
    public double nose_right_alar_top_x;
    public double nose_left_alar_out_tip_x;
    public double nose_right_alar_out_tip_x;

    public double lip_upper_top_x;
    public double lip_upper_bottom_x;
    public double lip_under_top_x;
    public double lip_under_bottom_x;

    /**
     * These y fields are never derived from their x fields here, so both halves of a point must be
     * set.
     */
    public double pupil_left_y;
    public double pupil_right_y;
    public double nose_tip_y;
    public double mouth_left_y;
    public double mouth_right_y;

    public double eyebrow_left_outer_y;
    public double eyebrow_left_inner_y;
    public double eye_left_outer_y;
    public double eye_left_top_y;
    public double eye_left_bottom_y;
    public double eye_left_inner_y;

    public double eyebrow_right_inner_y;
    public double eyebrow_right_outer_y;
    public double eye_right_outer_y;
    public double eye_right_top_y;
    public double eye_right_bottom_y;
    public double eye_right_inner_y;

    public double nose_root_left_y;
    public double nose_root_right_y;
    public double nose_left_alar_top_y;
    public double nose_right_alar_top_y;
    public double nose_left_alar_out_tip_y;
    public double nose_right_alar_out_tip_y;

    public double lip_upper_top_y;
    public double lip_upper_bottom_y;
    public double lip_under_top_y;
    public double lip_under_bottom_y;

    /**
     * gender and glasses are the only Strings among the attributes, and toString wraps them in
     * single quotes. The pose angles and the other attributes are doubles, including age, so it
     * can hold fractional values.
     */
    public String gender;
    public double pitch;
    public double roll;
    public double yaw;
    public double beard;
    public double mustache;
    public double sideburns;
    public double age;
    public double smile;
    public String glasses;

    /**
     * From here to c_ratio_horizontal, the fields hold the lengths, gaps and ratios named in their
     * trailing comments, mostly in left/right pairs. No method in this class computes them, so
     * they stay 0.0 until written.
     */
    public double c_eye_left_size; // 왼 눈 긴 축
    public double c_eye_right_size; // 오른 눈 긴 축
    public double c_eye_left_width; // 눈 길이
    public double c_eye_right_width; // 눈 길이
    public double c_eye_nose_left_align; // 눈 중앙부터 코끝
    public double c_eye_nose_right_align; // 눈 중앙부터 코끝
    public double c_nose_root_width; // 코 벽 사이
    public double c_nose_alar_width; // 콧 날개 축
    public double c_nose_height; // 코끝부터 코밑
    public double c_eyebrow_left_width; // 좌측 눈썹 길이
    public double c_eyebrow_right_width; // 우측 눈썹 길이
    public double c_lip_upper_height; // 윗입술 높이
    public double c_lip_under_height; // 아래입술 높이
    public double c_lip_width; // 입 크기
    public double c_lip_ratio; // 아래 윗입술 비율
    public double c_lip_nose_gap; // 입술 코 사이 길이
    /**
     * The inner and outer brow-eye gaps carry identical trailing comments, as do the two eyebrow
     * balance fields, so only the inner/outer and left/right parts of the names tell them apart.
     */
    public double c_brow_eye_left_inner_gap; // 좌측 눈썹부터 눈 사이 간격
    public double c_brow_eye_right_inner_gap; // 우측 눈썹부터 눈 사이 간격
    public double c_brow_nose_left_gap; // 좌측 눈썹부터 코 사이 간격
    public double c_brow_nose_right_gap; // 우측 눈썹부터 코 사이 간격
    public double c_brow_eye_left_outer_gap; // 좌측 눈썹부터 눈 사이 간격
    public double c_brow_eye_right_outer_gap; // 우측 눈썹부터 눈 사이 간격
    public double c_eyebrow_balance_left; // 좌측 눈썹과 오른쪽 눈썹 사이 간격
    public double c_eyebrow_balance_right; // 좌측 눈썹과 오른쪽 눈썹 사이 간격
    public double c_alar_left_width_shape; // 좌측 콧 날개 길이
    public double c_alar_right_width_shape; // 우측 콧 날개 길이
    public double c_alar_left_height_shape; // 좌측 콧 입술 간격
    public double c_alar_right_height_shape; // 우측 콧 입술 간격
    /**
     * Both ratio fields are single values rather than left/right pairs.
     */
    public double c_ratio_vertical; // 코 일자 : 코끝 / 코밑(코평)
    public double c_ratio_horizontal; // 눈썹 일자 : 양쪽 눈썹 간격 [ a1 : 1 ]

    /**
     * score is an int, so unlike the double measurements it holds only whole numbers. image_url is
     * a String kept as given, with no parsing here.
     */
    public int score;
    public String image_url;

    /**
     * Builds a one-line dump of every field in declaration order, each prefixed by its name.
     * Numbers print through Java's default conversion and Strings are quoted, so a fresh Face2
     * prints Face2{faceId='null', width=0.0, height=0.0, ... score=0, image_url='null'}.
     */
    @Override
    public String toString() {
        // The chain lists fields by hand, so a field added to the class is missing from the output
        // until a matching entry is added here.
        return "Face2{" +
                "faceId='" + faceId + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", left_x=" + left_x +
                ", top=" + top +
                ", pupil_left_x=" + pupil_left_x +
                ", pupil_right_x=" + pupil_right_x +
                ", nose_tip_x=" + nose_tip_x +
                ", mouth_left_x=" + mouth_left_x +
                ", mouth_right_x=" + mouth_right_x +
                ", eyebrow_left_outer_x=" + eyebrow_left_outer_x +
                ", eyebrow_left_inner_x=" + eyebrow_left_inner_x +
                ", eye_left_outer_x=" + eye_left_outer_x +
                ", eye_left_top_x=" + eye_left_top_x +
                ", eye_left_bottom_x=" + eye_left_bottom_x +
                ", eye_left_inner_x=" + eye_left_inner_x +
                ", eyebrow_right_inner_x=" + eyebrow_right_inner_x +
                ", eyebrow_right_outer_x=" + eyebrow_right_outer_x +
                ", eye_right_outer_x=" + eye_right_outer_x +
                ", eye_right_top_x=" + eye_right_top_x +
                ", eye_right_bottom_x=" + eye_right_bottom_x +
                ", eye_right_inner_x=" + eye_right_inner_x +
                ", nose_root_left_x=" + nose_root_left_x +
                ", nose_root_right_x=" + nose_root_right_x +
                ", nose_left_alar_top_x=" + nose_left_alar_top_x +
                ", nose_right_alar_top_x=" + nose_right_alar_top_x +
                ", nose_left_alar_out_tip_x=" + nose_left_alar_out_tip_x +
                ", nose_right_alar_out_tip_x=" + nose_right_alar_out_tip_x +
                ", lip_upper_top_x=" + lip_upper_top_x +
                ", lip_upper_bottom_x=" + lip_upper_bottom_x +
                ", lip_under_top_x=" + lip_under_top_x +
                ", lip_under_bottom_x=" + lip_under_bottom_x +
                ", pupil_left_y=" + pupil_left_y +
                ", pupil_right_y=" + pupil_right_y +
                ", nose_tip_y=" + nose_tip_y +
                ", mouth_left_y=" + mouth_left_y +
                ", mouth_right_y=" + mouth_right_y +
                ", eyebrow_left_outer_y=" + eyebrow_left_outer_y +
                ", eyebrow_left_inner_y=" + eyebrow_left_inner_y +
                ", eye_left_outer_y=" + eye_left_outer_y +
                ", eye_left_top_y=" + eye_left_top_y +
                ", eye_left_bottom_y=" + eye_left_bottom_y +
                ", eye_left_inner_y=" + eye_left_inner_y +
                ", eyebrow_right_inner_y=" + eyebrow_right_inner_y +
                ", eyebrow_right_outer_y=" + eyebrow_right_outer_y +
                ", eye_right_outer_y=" + eye_right_outer_y +
                ", eye_right_top_y=" + eye_right_top_y +
                ", eye_right_bottom_y=" + eye_right_bottom_y +
                ", eye_right_inner_y=" + eye_right_inner_y +
                ", nose_root_left_y=" + nose_root_left_y +
                ", nose_root_right_y=" + nose_root_right_y +
                ", nose_left_alar_top_y=" + nose_left_alar_top_y +
                ", nose_right_alar_top_y=" + nose_right_alar_top_y +
                ", nose_left_alar_out_tip_y=" + nose_left_alar_out_tip_y +
                ", nose_right_alar_out_tip_y=" + nose_right_alar_out_tip_y +
                ", lip_upper_top_y=" + lip_upper_top_y +
                ", lip_upper_bottom_y=" + lip_upper_bottom_y +
                ", lip_under_top_y=" + lip_under_top_y +
                ", lip_under_bottom_y=" + lip_under_bottom_y +
                ", gender='" + gender + '\'' +
                ", pitch=" + pitch +
                ", roll=" + roll +
                ", yaw=" + yaw +
                ", beard=" + beard +
                ", mustache=" + mustache +
                ", sideburns=" + sideburns +
                ", age=" + age +
                ", smile=" + smile +
                ", glasses='" + glasses + '\'' +
                ", c_eye_left_size=" + c_eye_left_size +
                ", c_eye_right_size=" + c_eye_right_size +
                ", c_eye_left_width=" + c_eye_left_width +
                ", c_eye_right_width=" + c_eye_right_width +
                ", c_eye_nose_left_align=" + c_eye_nose_left_align +
                ", c_eye_nose_right_align=" + c_eye_nose_right_align +
                ", c_nose_root_width=" + c_nose_root_width +
                ", c_nose_alar_width=" + c_nose_alar_width +
                ", c_nose_height=" + c_nose_height +
                ", c_eyebrow_left_width=" + c_eyebrow_left_width +
                ", c_eyebrow_right_width=" + c_eyebrow_right_width +
                ", c_lip_upper_height=" + c_lip_upper_height +
                ", c_lip_under_height=" + c_lip_under_height +
                ", c_lip_width=" + c_lip_width +
                ", c_lip_ratio=" + c_lip_ratio +
                ", c_lip_nose_gap=" + c_lip_nose_gap +
                ", c_brow_eye_left_inner_gap=" + c_brow_eye_left_inner_gap +
                ", c_brow_eye_right_inner_gap=" + c_brow_eye_right_inner_gap +
                ", c_brow_nose_left_gap=" + c_brow_nose_left_gap +
                ", c_brow_nose_right_gap=" + c_brow_nose_right_gap +
                ", c_brow_eye_left_outer_gap=" + c_brow_eye_left_outer_gap +
                ", c_brow_eye_right_outer_gap=" + c_brow_eye_right_outer_gap +
                ", c_eyebrow_balance_left=" + c_eyebrow_balance_left +
                ", c_eyebrow_balance_right=" + c_eyebrow_balance_right +
                ", c_alar_left_width_shape=" + c_alar_left_width_shape +
                ", c_alar_right_width_shape=" + c_alar_right_width_shape +
                ", c_alar_left_height_shape=" + c_alar_left_height_shape +
                ", c_alar_right_height_shape=" + c_alar_right_height_shape +
                ", c_ratio_vertical=" + c_ratio_vertical +
                ", c_ratio_horizontal=" + c_ratio_horizontal +
                ", score=" + score +
                ", image_url='" + image_url + '\'' +
                '}';
    }
}
