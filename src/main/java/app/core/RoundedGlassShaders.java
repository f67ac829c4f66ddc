/*
 * Builds and configures an AGSL runtime shader that draws a rounded-rectangle glass panel over a
 * background shader. createGlassShader compiles the program; the static setters then fill its
 * uniforms by the names the program declares and bind the background as u_Texture. The shader
 * works in scaled coordinates, so corner radius, refraction height and stroke width are all
 * measured after u_Scale is applied. The two package-flag helpers share the class but not the
 * shader state.
 */
package app.core;

import android.content.pm.PackageManager;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.RuntimeShader;

public abstract class RoundedGlassShaders {
    public static void setViewSize(RuntimeShader rs, float dw, float dh) {
        rs.setFloatUniform("u_ViewSize", dw, dh);
    }

    public static void setRefractionAmount(RuntimeShader rs, float refractionAmount) {
        rs.setFloatUniform("u_RefractionAmount", refractionAmount);
    }

    public static void setStrokeAlpha(RuntimeShader rs, float alpha) {
        // Multiplies the stroke band's blend weight; 0 hides the stroke and 1 matches
        // setFullStrokeAlpha.
        rs.setFloatUniform("u_StrokeAlpha", alpha);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // 128 is the value of PackageManager.GET_META_DATA.
        return PackageManager.PackageInfoFlags.of(128);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    /**
     * Pixels outside the rounded rect return transparent; pixels deeper than u_RefractionHeight
     * sample the background unshifted; nearer the edge the sample moves by circleMap(1 -
     * depth/height) times u_RefractionAmount along the edge normal plus u_DepthEffect times the
     * radial direction, and a stroke band is blended in. Example: height 10 and depth 5 give x
     * 0.5, so circleMap is 1 - sqrt(0.75), about 0.13 of the amount, while at the edge it is the
     * full amount. Color then gets a 1.3 saturation push, the edge alpha and a small additive
     * light.
     */
    public static RuntimeShader createGlassShader() {
        return new RuntimeShader("uniform shader u_Texture;\nuniform float2 u_ViewSize;\nuniform float u_CornerRadius;\nuniform float u_RefractionHeight;\nuniform float u_RefractionAmount;\nuniform float u_DepthEffect;\nuniform float u_StrokeAlpha;\nuniform float u_StrokeWidth;\nuniform float2 u_BackgroundSize;\nuniform float2 u_GlViewPosition;\nuniform float2 u_Scale;\nconst float3 LUMA = float3(0.299, 0.587, 0.114);\n\nfloat sdRectangle(float2 coord, float2 halfSize) {\nfloat2 d = abs(coord) - halfSize;\nfloat outside = length(max(d, 0.0));\nfloat inside = min(max(d.x, d.y), 0.0);\nreturn outside + inside;\n}\n\nfloat sdRoundedRectangle(float2 coord, float2 halfSize, float cornerRadius) {\nfloat2 innerHalfSize = halfSize - float2(cornerRadius, cornerRadius);\nreturn sdRectangle(coord, innerHalfSize) - cornerRadius;\n}\n\nfloat2 gradSdRoundedRectangle(float2 coord, float2 halfSize, float cornerRadius) {\nfloat2 innerHalfSize = halfSize - float2(cornerRadius, cornerRadius);\nfloat2 cornerCoord = abs(coord) - innerHalfSize;\n\nfloat insideCorner = step(0.0, min(cornerCoord.x, cornerCoord.y));\nfloat xMajor = step(cornerCoord.y, cornerCoord.x);\nfloat2 gradEdge = float2(xMajor, 1.0 - xMajor);\nfloat2 gradCorner = normalize(cornerCoord);\nreturn sign(coord) * mix(gradEdge, gradCorner, insideCorner);\n}\n\nfloat circleMap(float x) {\nreturn 1.0 - sqrt(1.0 - x * x);\n}\n\nhalf4 main(float2 fragCoord) {\nfloat2 unscaledFragCoord = fragCoord * u_Scale;\nfloat2 unscaledSize = u_ViewSize * u_Scale;\nfloat2 v_TexCoord = unscaledFragCoord / unscaledSize;\nfloat2 backgroundPixelCoord = v_TexCoord * unscaledSize + u_GlViewPosition;\nfloat2 finalTextureCoord = backgroundPixelCoord;\nfloat2 halfSize = unscaledSize * 0.5;\nfloat2 centeredCoord = (v_TexCoord - 0.5) * unscaledSize;\n\nfloat sd = sdRoundedRectangle(centeredCoord, halfSize, u_CornerRadius);\nfloat2 pixelDelta = 1.0 / unscaledSize;\nfloat smoothness = min(pixelDelta.x, pixelDelta.y) * 1.5;\nfloat roundedRectAlpha = smoothstep(smoothness, -smoothness, sd);\nif (roundedRectAlpha <= 0.0) {\nreturn half4(0.0, 0.0, 0.0, 0.0);\n}\n\nhalf4 finalColor;\nif (-sd >= u_RefractionHeight) {\nfinalColor = u_Texture.eval(finalTextureCoord);\n} else {\nfloat maxGradRadius = max(min(halfSize.x, halfSize.y), u_CornerRadius);\nfloat gradRadius = min(u_CornerRadius * 1.5, maxGradRadius);\nfloat2 normal = gradSdRoundedRectangle(centeredCoord, halfSize, gradRadius);\nfloat refractedDistance = circleMap(1.0 - -sd / u_RefractionHeight) * u_RefractionAmount;\nfloat2 refractedDirection = normalize(normal + u_DepthEffect * normalize(centeredCoord));\nfloat2 refractedCoord = finalTextureCoord + refractedDistance * refractedDirection;\nfinalColor = u_Texture.eval(refractedCoord);\n\nfloat halfStroke = u_StrokeWidth * 0.5;\nfloat strokeAlpha = smoothstep(halfStroke + smoothness, halfStroke - smoothness, abs(sd));\nfloat3 bright = finalColor.rgb * 2.0;\nfloat3 dark = bright * 0.52;\nfloat gradient = 1.0 - abs(v_TexCoord.x + v_TexCoord.y - 1.0);\nfloat3 strokeMix = mix(bright, dark, gradient);\nhalf4 strokeCol = half4(strokeMix, finalColor.a);\nfinalColor = mix(finalColor, strokeCol, strokeAlpha*u_StrokeAlpha);\n}\nfloat gray = dot(finalColor.rgb, LUMA);\nfinalColor.rgb = mix(float3(gray, gray, gray), finalColor.rgb, 1.3);\nfinalColor.a *= roundedRectAlpha;\n// === fake light để kính nổi nhẹ ===\nfloat rim = 1.0 - smoothstep(0.0, 0.25, abs(sd / u_CornerRadius)); // viền sáng mềm hơn\nfloat brightness = dot(finalColor.rgb, float3(0.299, 0.587, 0.114)); // độ sáng nền\nfloat brighten = smoothstep(0.0, 0.4, 0.4 - brightness); // bù sáng khi nền tối\nfloat topLight = smoothstep(0.0, 0.5, 1.0 - v_TexCoord.y); // ánh sáng trên xuống\n\n// cộng nhẹ ánh sáng giả, dịu hơn\nfinalColor.rgb += rim * 0.05 + brighten * 0.02 + topLight * 0.05;\nreturn finalColor;\n}");
    }

    public static RuntimeShader createShader(String shaderStr) {
        // Compiles the given AGSL source; RuntimeShader throws IllegalArgumentException if it does
        // not compile.
        return new RuntimeShader(shaderStr);
    }

    public static void noOp() {
    }

    public static void enableDepthEffect(RuntimeShader rs) {
        // At 1.0 the unit radial direction is added to the edge normal at full weight before
        // normalizing, pulling refraction outward from the center.
        rs.setFloatUniform("u_DepthEffect", 1.0f);
    }

    public static void setStrokeWidth(RuntimeShader rs, float strokeWidth) {
        rs.setFloatUniform("u_StrokeWidth", strokeWidth);
    }

    public static void setBackgroundSize(RuntimeShader rs, float dw, float dh) {
        rs.setFloatUniform("u_BackgroundSize", dw, dh);
    }

    /**
     * The bound shader is sampled at the fragment position times u_Scale plus u_GlViewPosition,
     * shifted by refraction near the edge.
     */
    public static void setTextureInput(RuntimeShader rs, Shader backgroundShader) {
        rs.setInputShader("u_Texture", backgroundShader);
    }

    public static void applyDefaultScale(RuntimeShader rs) {
        // With 0.27, a 400 by 200 view becomes 108 by 54 scaled units, so a corner radius of 10
        // spans about 37 view pixels.
        rs.setFloatUniform("u_Scale", 0.27f, 0.27f);
    }

    public static void setCornerRadius(RuntimeShader rs, float cornerRadius) {
        rs.setFloatUniform("u_CornerRadius", cornerRadius);
    }

    public static void setGlViewPosition(RuntimeShader rs, float a, float b) {
        // Offset added to the scaled fragment position before sampling, in the same scaled units.
        rs.setFloatUniform("u_GlViewPosition", a, b);
    }

    public static void setFullStrokeAlpha(RuntimeShader rs) {
        rs.setFloatUniform("u_StrokeAlpha", 1.0f);
    }

    public static void setRefractionHeight(RuntimeShader rs, float refractionHeight) {
        // Width of the band inside the edge, in scaled units, where refraction and the stroke
        // apply.
        rs.setFloatUniform("u_RefractionHeight", refractionHeight);
    }
}
