/*
 * Loads the classpath resources and turns the detection JSON into the forms callers need: raw
 * text, the parsed Face, and the Face2 that FaceFunction derives from it. Each call reads and
 * parses afresh, so callers get new objects they may change freely.
 */
package com.example.kohry.alphaface2;

import com.example.kohry.alphaface2.VO.Face2;
import com.example.kohry.alphaface2.funtion.FaceFunction;
import com.google.gson.Gson;
import com.microsoft.projectoxford.face.contract.Face;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The test data: a detection result of one face (face.json) and its photo (face.jpg). */
public class Samples {
    public static String json() {
        return new String(bytes("/face.json"), StandardCharsets.UTF_8);
    }

    public static Face face() {
        return new Gson().fromJson(json(), Face.class);
    }

    public static Face2 face2() {
        return FaceFunction.getExactPoint(face());
    }

    public static byte[] bytes(String resource) {
        try (InputStream in = Samples.class.getResourceAsStream(resource)) {
            return in.readAllBytes();
        } catch (IOException e) {
            // Read errors become unchecked, so callers such as json() need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
