package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Files the server hands out: uploads it stored, images it draws (captchas, seed pictures). */
final class Files {

    static final String PREFIX = "/files/";

    /** Serves a stored file, draws a plain picture for any other /files/*.png name, and the placeholder video for /files/video/*. */
    static boolean serve(Call call) throws IOException {
        if (!call.path.startsWith(PREFIX)) {
            return false;
        }
        State.StoredFile file = call.state.files.get(call.path);
        if (file != null) {
            call.send(200, file.type, file.data);
        } else if (call.path.endsWith(".png") || call.path.endsWith(".jpg")) {
            call.send(200, "image/png", picture(call.path.hashCode(), null));
        } else if (call.path.startsWith(PREFIX + "video/")) {
            call.send(200, "video/mp4", java.nio.file.Files.readAllBytes(new java.io.File(State.DATA, "video.mp4").toPath()));
        } else {
            call.send(404, "text/plain", new byte[0]);
        }
        return true;
    }

    /** A PNG of one colour, with the text on it when given (the captcha draws its code). */
    static byte[] picture(int seed, String text) throws IOException {
        BufferedImage image = new BufferedImage(text == null ? 64 : 120, text == null ? 64 : 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((seed & 0xff) / 255f, 0.45f, 0.85f)));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        if (text != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            g.drawString(text, 14, 32);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
