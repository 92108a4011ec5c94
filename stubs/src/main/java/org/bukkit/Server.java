// Stand-in for the Bukkit server: loads the plug-ins in plugins/, then takes console lines (see README.md).
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final ConsoleCommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> online = new LinkedHashMap<>();
    /** The stand-in pex: permissions by player name. */
    private final Map<String, Set<String>> pex = new HashMap<>();

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.console = new ConsoleCommandSender(out);
        Bukkit.server = this;
    }

    public String getServerName() { return "Unknown Server"; }

    public ConsoleCommandSender getConsoleSender() { return console; }

    public PluginManager getPluginManager() { return pluginManager; }

    /** Live: a kicked player leaves it. */
    public Collection<Player> getOnlinePlayers() { return online.values(); }

    /**
     * Only an exact name, in any case, matches here; Bukkit's getPlayer also matches by name
     * prefix.
     */
    public Player getPlayer(String name) { return online.get(name.toLowerCase()); }

    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

    /** Loads a plug-in jar or classes folder as its plugin.yml says, and enables it. */
    public void load(File jarOrFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.folder = new File(folder, "plugins/" + yml.get("name"));
        for (Object name : ((Map<?, ?>) yml.getOrDefault("commands", Collections.emptyMap())).keySet())
            plugin.commands.put((String) name, new PluginCommand());
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Runs a command line without its '/'; an unknown command says so. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // The server itself handles this pex command, which Bukkit has no built-in form of.
        if (commandLine.matches("pex user \\S+ (add|remove) \\S+")) {
            Set<String> permissions = pex.computeIfAbsent(words[2].toLowerCase(), name -> new HashSet<>());
            if (words[3].equals("add")) permissions.add(words[4]);
            else permissions.remove(words[4]);
            sender.sendMessage("pex: " + words[2] + " " + words[3] + " " + words[4]);
            return true;
        }
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                // The executor's result is dropped, and with no executor set this throws a
                // NullPointerException; Bukkit sends the usage message on false and uses the
                // owning plugin when no executor is set.
                command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                return true;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }

    /** Takes one console line; false after stop. */
    public boolean line(String line) {
        String[] words = line.split(" ", 3);
        Player player = words.length > 1 ? getPlayer(words[1]) : null;
        if (words[0].equals("join") && words.length > 1) {
            List<String> given = Arrays.asList(line.split(" "));
            Set<String> permissions = new HashSet<>(given.subList(2, given.size()));
            permissions.addAll(pex.getOrDefault(words[1].toLowerCase(), Collections.<String>emptySet()));
            online.put(words[1].toLowerCase(), player = new Player(words[1], permissions));
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (line.matches("(chat|tab) .*") && player == null) {
            console.sendMessage(words[1] + " is not online");
        } else if (words[0].equals("chat") && words.length == 3 && words[2].startsWith("/")) {
            dispatchCommand(player, words[2].substring(1));
        } else if (words[0].equals("chat") && words.length == 3) {
            PlayerChatEvent event = new PlayerChatEvent(player, words[2]);
            pluginManager.callEvent(event);
            console.sendMessage(String.format(event.getFormat(), player.getName(), event.getMessage()));
        } else if (words[0].equals("tab") && words.length == 2) {
            Map<String, String> tabLines = new TreeMap<>();
            for (Player other : online.values()) {
                Team team = player.getScoreboard().getEntryTeam(other.getName());
                tabLines.put((team == null ? "" : team.getName()) + " " + other.getName(), (team == null ? "" : team.getPrefix()) + other.getName());
            }
            console.sendMessage(player.header + "\n" + String.join("\n", tabLines.values()) + "\n" + player.footer);
        } else if (line.equals("stop")) {
            for (JavaPlugin plugin : plugins)
                plugin.onDisable();
            return false;
        } else {
            dispatchCommand(console, line);
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
            server.load(jar);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        do line = in.readLine(); while (server.line(line == null ? "stop" : line));
    }
}
