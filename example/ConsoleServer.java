// The start: does the host's part for Smart Zombies and no more. It checks the mod id in
// META-INF/mods.toml against @Mod, constructs the mod as Forge would, posts common setup on the
// mod bus and command registration on the Forge bus, then runs each line of standard input as a
// console command (permission level 4) and prints the feedback or the error.
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.yourname.gayy.SmartZombiesMod;

import net.minecraft.command.CommandSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ConsoleServer {

    public static void main(String[] args) throws IOException {
        // The mod logs at INFO; log4j's default configuration shows only errors.
        System.setProperty("log4j2.level", "INFO");

        String modId = readModId();
        String declared = SmartZombiesMod.class.getAnnotation(Mod.class).value();
        if (!modId.equals(declared)) {
            throw new IllegalStateException("mods.toml declares " + modId + " but @Mod says " + declared);
        }

        new SmartZombiesMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        CommandSource console = new CommandSource(4, System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                dispatcher.execute(line.trim().replaceFirst("^/", ""), console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private static String readModId() throws IOException {
        try (BufferedReader toml = new BufferedReader(new InputStreamReader(
                ConsoleServer.class.getResourceAsStream("/META-INF/mods.toml"), StandardCharsets.UTF_8))) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml.lines().collect(Collectors.joining("\n")));
            if (!modId.find()) {
                throw new IllegalStateException("META-INF/mods.toml names no modId");
            }
            return modId.group(1);
        }
    }
}
