// Stand-in for the face-detection client library's contract types, which no registry here serves.
// Only the members that this app reads; plain public fields named like the detection result's JSON
// keys, so that Gson reads a detection result straight into them.
package com.microsoft.projectoxford.face.contract;

import java.util.UUID;

/**
 * Holds one detected face as nested plain data types with no methods: an identifier, an integer
 * bounding box, named landmark points with fractional coordinates, and attributes including head
 * pose angles, facial hair scores and a glasses kind.
 */
public class Face {
    public UUID faceId;
    public Rectangle faceRectangle;
    public Landmarks faceLandmarks;
    public Attributes faceAttributes;

    public static class Rectangle {
        public int left;
        public int top;
        public int width;
        public int height;
    }

    public static class Point {
        public double x;
        public double y;
    }

    public static class Landmarks {
        public Point pupilLeft;
        public Point pupilRight;
        public Point noseTip;
        public Point mouthLeft;
        public Point mouthRight;
        public Point eyebrowLeftOuter;
        public Point eyebrowLeftInner;
        public Point eyeLeftOuter;
        public Point eyeLeftTop;
        public Point eyeLeftBottom;
        public Point eyeLeftInner;
        public Point eyebrowRightInner;
        public Point eyebrowRightOuter;
        public Point eyeRightInner;
        public Point eyeRightTop;
        public Point eyeRightBottom;
        public Point eyeRightOuter;
        public Point noseRootLeft;
        public Point noseRootRight;
        public Point noseLeftAlarTop;
        public Point noseRightAlarTop;
        public Point noseLeftAlarOutTip;
        public Point noseRightAlarOutTip;
        public Point upperLipTop;
        public Point upperLipBottom;
        public Point underLipTop;
        public Point underLipBottom;
    }

    public static class Attributes {
        public String gender;
        public double age;
        public double smile;
        public HeadPose headPose;
        public FacialHair facialHair;
        public Glasses glasses;
    }

    public static class HeadPose {
        public double pitch;
        public double roll;
        public double yaw;
    }

    public static class FacialHair {
        public double beard;
        public double moustache;
        public double sideburns;
    }

    public enum Glasses {
        NoGlasses, ReadingGlasses, Sunglasses, SwimmingGoggles
    }
}
