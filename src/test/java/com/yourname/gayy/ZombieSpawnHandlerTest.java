/*
 * Drives the mod's spawn handling through Forge's event bus. checkSpawn posts a CheckSpawn event
 * for a throwaway mob and returns the result that was set on it. specialSpawn posts a SpecialSpawn
 * event on a new zombie and returns that zombie, so its equipment, health, effects, name and glow
 * can be read. The ModConfig fields are static and shared by all tests, so each test first sets
 * the ones it depends on. The world, zombiesAt and hasGoal members come from HostedTest.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.AxeItem;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

class ZombieSpawnHandlerTest extends HostedTest {
    private static final EquipmentSlotType[] ARMOUR_SLOTS = {
            EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};

    @Test
    void aMonsterSpawnIsReplacedByAZombieWithTheModsAI() {
        ModConfig.ZOMBIE_SPAWN_CHANCE = 1;
        Event.Result result = checkSpawn(EntityClassification.MONSTER, world);

        // DENY cancels the original mob. The event is posted at (3.5, 64, -4.5), whose block is
        // (3, 64, -5), because floor(-4.5) is -5, not -4; the replacement is looked for there.
        assertEquals(Event.Result.DENY, result);
        List<ZombieEntity> zombies = zombiesAt(new BlockPos(3, 64, -5));
        assertEquals(1, zombies.size());
        // Being a zombie is not enough: the replacement must also carry ZombieAIHandler's
        // LongRangeTargetGoal.
        assertTrue(hasGoal(zombies.get(0), ZombieAIHandler.LongRangeTargetGoal.class));
    }

    @Test
    void otherSpawnsAreLeftAloneAndAPlainWorldGetsNoZombie() {
        ModConfig.ZOMBIE_SPAWN_CHANCE = 1;
        // Even with chance 1, only MONSTER spawns may be touched; kind.name() labels whichever of
        // these four classifications fails.
        for (EntityClassification kind : new EntityClassification[] {EntityClassification.CREATURE,
                EntityClassification.WATER_CREATURE, EntityClassification.WATER_AMBIENT, EntityClassification.AMBIENT}) {
            assertEquals(Event.Result.DEFAULT, checkSpawn(kind, world), kind.name());
        }
        // The zombie type is classified MONSTER too, yet its own CheckSpawn must stay DEFAULT and
        // add no zombie, so the handler has to tell zombies apart from other monsters.
        LivingSpawnEvent.CheckSpawn zombieSpawn = new LivingSpawnEvent.CheckSpawn(
                EntityType.field_200725_aD.func_200721_a(world), world, 3, 64, -5);
        MinecraftForge.EVENT_BUS.post(zombieSpawn);
        assertEquals(Event.Result.DEFAULT, zombieSpawn.getResult());
        assertTrue(zombiesAt(new BlockPos(3, 64, -5)).isEmpty());

        // Posted in a separate, plain World, the monster is still denied, yet zombiesAt finds
        // nothing at the spot afterwards.
        assertEquals(Event.Result.DENY, checkSpawn(EntityClassification.MONSTER, new World()));
        assertTrue(zombiesAt(new BlockPos(3, 64, -5)).isEmpty());
        // With chance 0, even a monster spawn in world is left DEFAULT.
        ModConfig.ZOMBIE_SPAWN_CHANCE = 0;
        assertEquals(Event.Result.DEFAULT, checkSpawn(EntityClassification.MONSTER, world));
    }

    @Test
    void aNaturalZombieGetsAWeaponAndArmourThatMayDropAndBecomesElite() {
        // Both chances are 1, so one special spawn is expected to show equipment and elite status
        // together.
        ModConfig.EQUIPMENT_CHANCE = 1;
        ModConfig.ELITE_ZOMBIE_CHANCE = 1;
        ZombieEntity zombie = specialSpawn();

        Item weapon = zombie.getItemStackFromSlot(EquipmentSlotType.MAINHAND).func_77973_b();
        assertTrue(weapon instanceof SwordItem || weapon instanceof AxeItem);
        // The 0.5 drop chance is asserted for the main hand and for all four armour slots, not
        // only for the slots that are filled.
        assertEquals(0.5f, zombie.getDropChance(EquipmentSlotType.MAINHAND));
        for (EquipmentSlotType slot : ARMOUR_SLOTS) {
            assertEquals(0.5f, zombie.getDropChance(slot));
        }
        assertTrue(zombie.isCustomNameVisible());
    }

    @Test
    void armourGoesToItsOwnSlot() {
        ModConfig.EQUIPMENT_CHANCE = 1;
        // Two hundred spawns give random slot choices many tries. A slot passes if it is empty
        // (null item) or holds an ArmorItem made for that slot; a non-armour item fails the cast
        // with ClassCastException.
        for (int i = 0; i < 200; i++) {
            ZombieEntity zombie = specialSpawn();
            for (EquipmentSlotType slot : ARMOUR_SLOTS) {
                Item piece = zombie.getItemStackFromSlot(slot).func_77973_b();
                assertTrue(piece == null || ((ArmorItem) piece).func_185083_B_() == slot);
            }
        }
    }

    @Test
    void theFiveEliteTypesGetTheirEffectsHealthAndNames() {
        ModConfig.ELITE_ZOMBIE_CHANCE = 1;
        Map<String, ZombieEntity> elites = new HashMap<>();
        // Spawns up to 500 zombies until five distinct names are seen, keyed by custom name;
        // repeats just overwrite. A type that never shows up gives null, and assertElite then
        // fails with NullPointerException.
        for (int i = 0; i < 500 && elites.size() < 5; i++) {
            ZombieEntity zombie = specialSpawn();
            elites.put(zombie.func_200201_e().getString(), zombie);
        }
        // Each call gives the expected health, one effect and its amplifier. Only the tank's
        // health (40) differs from the stub's default of 20.
        assertElite(elites.get("§cFast Zombie"), 20, Effects.field_76424_c, 1);
        assertElite(elites.get("§6Tank Zombie"), 40, Effects.field_76429_m, 1);
        assertElite(elites.get("§4Berserker Zombie"), 20, Effects.field_76420_g, 1);
        assertElite(elites.get("§aRegenerating Zombie"), 20, Effects.field_76428_l, 0);
        // The alpha carries three effects, all at amplifier 0, and has 30 health. Only the alpha
        // is checked to glow, and the tank is checked not to.
        ZombieEntity alpha = elites.get("§5§lALPHA ZOMBIE");
        assertElite(alpha, 30, Effects.field_76424_c, 0);
        assertEquals(0, alpha.getEffect(Effects.field_76420_g).getAmplifier());
        assertEquals(0, alpha.getEffect(Effects.field_76429_m).getAmplifier());
        assertTrue(alpha.isGlowing());
        assertFalse(elites.get("§6Tank Zombie").isGlowing());
    }

    @Test
    void elitesOffGivesNoBuffsAndNamesAndGlowFollowTheirSettings() {
        ModConfig.ELITE_ZOMBIE_CHANCE = 1;
        ModConfig.ENABLE_ELITE_ZOMBIES = false;
        // With elites off, health stays at the stub's default of 20 even though the elite chance
        // is 1.
        assertEquals(20, specialSpawn().getHealth());

        ModConfig.ENABLE_ELITE_ZOMBIES = true;
        ModConfig.SHOW_ELITE_NAMES = false;
        ModConfig.ELITE_ZOMBIES_GLOW = false;
        // Every spawn is elite at chance 1, so across 50 spawns all types should turn up with no
        // custom name at all and no glow.
        for (int i = 0; i < 50; i++) {
            ZombieEntity zombie = specialSpawn();
            assertNull(zombie.func_200201_e());
            assertFalse(zombie.isGlowing());
        }
    }

    /**
     * A missing effect makes getEffect return null and fails with NullPointerException. Only the
     * name's visibility is checked here, not its text.
     */
    private static void assertElite(ZombieEntity zombie, float health, Effect effect, int amplifier) {
        assertEquals(health, zombie.getHealth());
        assertEquals(amplifier, zombie.getEffect(effect).getAmplifier());
        assertTrue(zombie.isCustomNameVisible());
    }

    /**
     * A bare MobEntity of the given classification stands for any spawning mob. Its result stays
     * Forge's DEFAULT unless a handler sets one.
     */
    private Event.Result checkSpawn(EntityClassification kind, World spawnWorld) {
        MobEntity mob = new EntityType<>(MobEntity::new, kind).func_200721_a(spawnWorld);
        LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(mob, spawnWorld, 3.5, 64, -4.5);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }

    /**
     * The zombie is made in world and posted at (0, 64, 0). The caller inspects what the handlers
     * did to it.
     */
    private ZombieEntity specialSpawn() {
        ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(world);
        MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn(zombie, world, 0, 64, 0));
        return zombie;
    }
}
