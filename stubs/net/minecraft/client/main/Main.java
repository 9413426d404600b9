// Stand-in for the game's launcher: loads the mods, joins one player to an integrated server and plays typed commands.
package net.minecraft.client.main;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Main {
    public static final MinecraftServer SERVER = new MinecraftServer();
    private static final UUID PLAYER_ID = UUID.randomUUID();
    private static boolean launched;

    public static void main(String[] args) throws Exception {
        launch();
        for (class_304 key : KeyBindingHelper.KEYS) {
            System.out.println("Key " + class_2561.method_43471(key.name).getString() + " ("
                    + class_2561.method_43471(key.category).getString() + "): " + (char) key.key);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String answer = play(line);
            System.out.print("> " + line + "\n" + (answer.isEmpty() ? view() : answer + "\n"));
        }
    }

    /** Loads the mods as Fabric Loader does and joins the player, once a JVM. */
    public static synchronized void launch() throws Exception {
        if (launched) {
            return;
        }
        launched = true;
        // Minecraft's own language strings are not loaded by this stub, so gui.done is put in by
        // hand.
        class_2561.LANGUAGE.put("gui.done", "Done");
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod = read(url.openStream());
            mods.add(mod);
            // Only en_us in each mod's own id namespace is read, while Minecraft loads every
            // namespace's files for the chosen language.
            InputStream lang = Main.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                read(lang).entrySet().forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonArray entrypoints = mod.getAsJsonObject("entrypoints").getAsJsonArray(side);
                for (int i = 0; entrypoints != null && i < entrypoints.size(); i++) {
                    // Only class names with a no-argument constructor are handled; Fabric Loader
                    // also accepts static fields and methods written after "::".
                    Object initializer = Class.forName(entrypoints.get(i).getAsString()).getDeclaredConstructor().newInstance();
                    if (side.equals("main")) {
                        ((ModInitializer) initializer).onInitialize();
                    } else {
                        ((ClientModInitializer) initializer).onInitializeClient();
                    }
                }
            }
        }
        play("join");
    }

    private static JsonObject read(InputStream in) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(in)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static class_3222 player() {
        return SERVER.method_3760().method_14602(PLAYER_ID);
    }

    /** Plays a command; answers what it could not do, else nothing. */
    public static String play(String command) {
        String[] words = command.trim().split("\\s+");
        class_310 client = class_310.method_1551();
        class_3222 player = player();
        try {
            switch (words[0]) {
                case "key" -> KeyBindingHelper.KEYS.stream()
                        .filter(key -> key.key == Character.toUpperCase(words[1].charAt(0))).forEach(class_304::press);
                case "click" -> {
                    String label = command.trim().substring(5).trim();
                    class_4185 button = client.field_1755 == null ? null : client.field_1755.buttons.stream()
                            .filter(candidate -> candidate.message().getString().equals(label)).findFirst().orElse(null);
                    if (button == null) {
                        return "No button labelled \"" + label + "\"";
                    }
                    button.press();
                }
                case "tick" -> {
                    for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                        // Each step ticks the server and then the client on the calling thread. In
                        // the game they run on separate threads, twenty times a second, so here a
                        // server task or event always runs before the client's within the same
                        // step.
                        SERVER.tick();
                        client.tick();
                    }
                }
                case "tp", "leave" -> {
                    if (player == null) {
                        return "No player in a world";
                    } else if (words[0].equals("tp")) {
                        player.method_5808(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), player.method_36454(), 0.0f);
                    } else {
                        SERVER.method_3760().players.remove(player);
                        player.connection.client = null;
                        client.connection = null;
                        client.field_1724 = null;
                        client.method_1507(null);
                    }
                }
                case "join" -> {
                    if (player != null) {
                        return "Already in a world";
                    }
                    player = new class_3222(SERVER.world, PLAYER_ID);
                    SERVER.method_3760().players.add(player);
                    client.connection = new class_634(new class_3244(SERVER, player));
                    client.field_1724 = new class_746();
                }
                default -> {
                    return "Unknown command: " + command;
                }
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            return "Cannot read: " + command;
        }
        return "";
    }

    /** The open screen as drawn, the player's boss bars and the creepers. */
    public static String view() {
        StringBuilder out = new StringBuilder();
        class_437 screen = class_310.method_1551().field_1755;
        if (screen != null) {
            class_332 context = new class_332();
            screen.method_25394(context, 0, 0, 0.0f);
            out.append("Screen: ").append(String.join(" | ", context.lines)).append('\n');
        }
        for (class_1259 bar : player() == null ? List.<class_1259>of() : player().bossBars) {
            out.append(String.format("Boss bar: %s (%.0f%%)%n", bar.name.getString(), bar.percent * 100));
        }
        for (class_1297 entity : SERVER.world.entities) {
            if (entity instanceof class_1548 creeper) {
                out.append(String.format("Creeper at %.1f %.1f %.1f, yaw %.1f, %s%n", creeper.method_23317(), creeper.method_23318(),
                        creeper.method_23321(), creeper.method_36454(), creeper.isCharged() ? "charged" : "not charged"));
            }
        }
        return out.toString();
    }
}
