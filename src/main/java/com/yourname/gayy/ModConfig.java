package com.yourname.gayy;

/**
 * Configuration settings for Smart Zombies
 */
public class ModConfig {

    // ===== SPAWN SETTINGS =====
    public static double ZOMBIE_SPAWN_CHANCE = 0.70;  // 70% of zombies get custom behavior
    /**
     * Chance fields are fractions from 0 to 1, and the commands accept only that range; 0.03 means
     * 3 percent.
     */
    public static double EQUIPMENT_CHANCE = 0.03;     // 3% get equipment
    public static double ELITE_ZOMBIE_CHANCE = 0.15;  // 15% of custom zombies become elite variants

    // ===== DETECTION SETTINGS =====
    public static double DETECTION_RANGE = 100.0;           // How far zombies see players
    /**
     * Both ranges are in blocks. The commands allow 1 to 500 for detection and 1 to 200 for sound.
     */
    public static double SOUND_DETECTION_RANGE = 50.0;      // How far zombies hear sounds
    /**
     * At 20 ticks per second, 40 ticks is 2 seconds.
     */
    public static int RETARGET_DELAY = 40;                  // Ticks before looking for new target

    // ===== BUILDING SETTINGS =====
    public static int PLACE_DELAY = 3;                      // Block placement speed
    public static int BREAK_TIME = 40;                      // Torch breaking speed
    /**
     * Settable by command only between 100 and 10000.
     */
    public static int MAX_STORED_BLOCKS = 2000;             // Max blocks before forced cleanup
    public static int CLEANUP_BLOCKS_PER_TICK = 10;         // How many blocks to clean up per tick gradually

    // ===== ELITE ZOMBIE SETTINGS =====
    public static float TANK_HEALTH_MULTIPLIER = 2.0f;      // Tank zombies have 2x health
    public static float ALPHA_HEALTH_MULTIPLIER = 1.5f;     // Alpha zombies have 1.5x health
    public static float PLAYER_ZOMBIE_HEALTH_MULTIPLIER = 1.5f;
    public static boolean SHOW_ELITE_NAMES = true;          // Show names of elite zombies
    public static boolean ELITE_ZOMBIES_GLOW = true;        // Elite zombies glow

    // ===== FEATURES TOGGLE =====
    public static boolean ENABLE_TORCH_BREAKING = true;
    public static boolean ENABLE_BLOCK_BUILDING = true;
    public static boolean ENABLE_ELITE_ZOMBIES = true;
    public static boolean ENABLE_PLAYER_ZOMBIE_CONVERSION = true;
    public static boolean ENABLE_ANIMAL_ATTACKS = true;     // Normal zombies attack passive mobs
    /**
     * Settable by command only between 1 and 5.
     */
    public static int CROWD_BUILD_RADIUS = 2;               // Radius in blocks for crowd building

    // ===== ADDITIONAL FEATURE SETTINGS =====
    // Memory & Tracking
    public static int MEMORY_DURATION = 600;                // How long zombies remember players (ticks) - 30 seconds
    public static double MEMORY_SEARCH_RADIUS = 20.0;       // Search radius when player lost

    // Smart Pathfinding
    public static int STUCK_CHECK_DELAY = 60;               // How often to check if stuck (ticks) - 3 seconds
    public static double STUCK_DISTANCE_THRESHOLD = 1.0;    // Minimum movement to not be considered stuck
    /**
     * 100 ticks is 5 seconds.
     */
    public static int PATHFINDING_RETRY_DELAY = 100;        // Retry different path after this many ticks

    // Chest Breaking
    public static int CHEST_BREAK_TIME = 60;                // Ticks to break a chest
    public static double CHEST_SEARCH_RANGE = 8.0;          // How far to search for chests
    public static double CHEST_EQUIP_CHANCE = 0.5;          // 50% chance to equip when breaking chest

    // Wall Climbing
    public static double CLIMB_SPEED = 0.15;                // Climbing speed bonus
    /**
     * 10 ticks is half a second.
     */
    public static int CLIMB_CHECK_DELAY = 10;               // How often to check if can climb

    // Feature Toggles
    public static boolean ENABLE_MEMORY_SYSTEM = true;      // Zombies remember last seen player position
    public static boolean ENABLE_CHEST_BREAKING = true;     // Zombies break chests for equipment
    public static boolean ENABLE_CLIMBING = true;           // Zombies climb walls/ladders toward players
    public static boolean ENABLE_SMART_NAVIGATION = true;   // Better pathfinding around obstacles

    // Tunneling
    public static boolean ENABLE_TUNNELING = true;          // Zombies dig down to reach players
    /**
     * No subcommand writes the tunnel parameters below.
     */
    public static int TUNNEL_HEIGHT_DIFFERENCE = 5;         // Only tunnel if player is this many blocks below
    /**
     * 30 ticks is 1.5 seconds.
     */
    public static int TUNNEL_BREAK_TIME = 30;               // Ticks to break through a block (faster than normal breaking)
    public static double TUNNEL_MAX_DISTANCE = 50.0;        // Max horizontal distance to start tunneling
    public static boolean TUNNEL_AVOID_LAVA = true;         // Don't tunnel into lava
    public static boolean TUNNEL_PLACE_BLOCKS = true;       // Place blocks as they tunnel down

    /**
     * Reset to default values
     */
    public static void reset() {
        // Each value here must match the field's initializer, or a reset gives different settings
        // than a fresh start. A field not assigned here keeps whatever value it was last set to.
        ZOMBIE_SPAWN_CHANCE = 0.70;
        EQUIPMENT_CHANCE = 0.03;
        ELITE_ZOMBIE_CHANCE = 0.15;
        DETECTION_RANGE = 100.0;
        SOUND_DETECTION_RANGE = 50.0;
        RETARGET_DELAY = 40;
        PLACE_DELAY = 3;
        BREAK_TIME = 40;
        MAX_STORED_BLOCKS = 2000;
        CLEANUP_BLOCKS_PER_TICK = 10;
        TANK_HEALTH_MULTIPLIER = 2.0f;
        ALPHA_HEALTH_MULTIPLIER = 1.5f;
        PLAYER_ZOMBIE_HEALTH_MULTIPLIER = 1.5f;
        CROWD_BUILD_RADIUS = 2;
        MEMORY_DURATION = 600;
        MEMORY_SEARCH_RADIUS = 20.0;
        STUCK_CHECK_DELAY = 60;
        STUCK_DISTANCE_THRESHOLD = 1.0;
        PATHFINDING_RETRY_DELAY = 100;
        CHEST_BREAK_TIME = 60;
        CHEST_SEARCH_RANGE = 8.0;
        CHEST_EQUIP_CHANCE = 0.5;
        CLIMB_SPEED = 0.15;
        CLIMB_CHECK_DELAY = 10;
        SHOW_ELITE_NAMES = true;
        ELITE_ZOMBIES_GLOW = true;
        ENABLE_TORCH_BREAKING = true;
        ENABLE_BLOCK_BUILDING = true;
        ENABLE_ELITE_ZOMBIES = true;
        ENABLE_PLAYER_ZOMBIE_CONVERSION = true;
        ENABLE_ANIMAL_ATTACKS = true;
        ENABLE_MEMORY_SYSTEM = true;
        ENABLE_CHEST_BREAKING = true;
        ENABLE_CLIMBING = true;
        ENABLE_SMART_NAVIGATION = true;
        ENABLE_TUNNELING = true;
    }
}
