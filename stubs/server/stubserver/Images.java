// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// the placeholder images it serves (covers, banners, avatars, chapter pages), drawn at run time.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Solid-colour PNGs under img/KIND/KEY.png. The colour comes from the kind and the first part of the
 * key (so every page of one chapter shares its hue); page and picture numbers are drawn as that many
 * white squares in the top-left corner, so pages can be told apart.
 */
class Images {
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    /** Size of each kind of image, width then height. */
    static int[] size(String kind) {
        switch (kind) {
            case "cover":
                return new int[]{300, 400};
            case "hcover":
            case "focus":
            case "journal":
                return new int[]{640, 360};
            case "newimg":
                return new int[]{750, 420};
            case "banner":
                return new int[]{750, 350};
            case "splash":
                return new int[]{720, 1280};
            case "avatar":
                return new int[]{160, 160};
            case "category":
            case "categorygrey":
                return new int[]{96, 96};
            case "page":
                return new int[]{720, 1080};
            case "moment":
                return new int[]{600, 600};
            default:
                return null;
        }
    }

    /** PNG bytes for "KIND/KEY[/N]" (an uploaded picture's own bytes), or null for an unknown kind. */
    static byte[] png(String spec) {
        byte[] uploaded = CACHE.get(spec);
        if (uploaded != null) {
            return uploaded;
        }
        String[] parts = spec.split("/");
        if (parts.length < 2 || size(parts[0]) == null) {
            return null;
        }
        return CACHE.computeIfAbsent(spec, k -> draw(parts));
    }

    /** Serves an uploaded picture's own bytes under "KIND/KEY[/N]" from now on. */
    static void store(String spec, byte[] bytes) {
        CACHE.put(spec, bytes);
    }

    private static byte[] draw(String[] parts) {
        String kind = parts[0];
        int[] wh = size(kind);
        int number = 0;
        if (parts.length > 2) {
            try {
                number = Integer.parseInt(parts[2]);
            } catch (NumberFormatException ignored) {
                number = 0;
            }
        }
        float hue = ((kind + "/" + parts[1]).hashCode() & 0xffff) / 65536f;
        Color fill;
        if ("categorygrey".equals(kind)) {
            fill = new Color(0xBBBBBB);
        } else {
            float brightness = number > 0 ? 0.55f + 0.35f * ((number % 4) / 3f) : 0.75f;
            fill = Color.getHSBColor(hue, 0.55f, brightness);
        }
        BufferedImage image = new BufferedImage(wh[0], wh[1], BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, wh[0], wh[1]);
        g.setColor(fill.darker());
        g.fillRect(0, wh[1] - wh[1] / 12, wh[0], wh[1] / 12);
        g.setColor(Color.WHITE);
        int box = Math.max(6, wh[0] / 24);
        for (int i = 0; i < Math.min(number, 20); i++) {
            g.fillRect(box + i * box * 3 / 2, box, box, box);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
