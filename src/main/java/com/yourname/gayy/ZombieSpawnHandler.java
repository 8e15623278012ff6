/*
 * Replaces some natural spawns of monster-classified mobs with zombies, and gives zombies that go
 * through a special spawn random weapons, armour and one of five elite buff sets. onEntitySpawn
 * handles the CheckSpawn event: it filters out zombies and several classifications, then denies
 * the original spawn and adds a new zombie at the same spot. onZombieSpawn handles SpecialSpawn
 * and rolls separately for equipment and for elite buffs, which lead into equipZombie, the weapon
 * and armour pickers, and applyBuffs. All randomness comes from one shared static Random, and
 * every chance and toggle is read from ModConfig when each event fires.
 */
package com.yourname.gayy;

import java.util.Random;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Handles zombie spawning, equipment, and buffs.
 */
public class ZombieSpawnHandler {
    
    /**
     * Both handlers and every picker draw from this one instance, so all rolls across events come
     * from a single sequence.
     */
    private static final Random RANDOM = new Random();
    
    @SubscribeEvent
    public void onEntitySpawn(LivingSpawnEvent.CheckSpawn event) {
        // Zombies themselves are never replaced
        if (event.getEntityLiving().func_200600_R() == EntityType.field_200725_aD) {
            return;
        }
        // Classifications for which func_82705_e returns true are skipped before the water,
        // ambient and monster checks.
        if (event.getEntityLiving().func_200600_R().func_220339_d().func_82705_e()) {
            return;
        }
        if (event.getEntityLiving().func_200600_R().func_220339_d() == EntityClassification.WATER_CREATURE ||
            event.getEntityLiving().func_200600_R().func_220339_d() == EntityClassification.WATER_AMBIENT) {
            return; // Don't replace aquatic mobs
        }
        if (event.getEntityLiving().func_200600_R().func_220339_d() == EntityClassification.AMBIENT) {
            return; // Don't affect ambient entities
        }
        
        // Only replace hostile monsters
        if (event.getEntityLiving().func_200600_R().func_220339_d() == EntityClassification.MONSTER) {
            // Chance to spawn a regular zombie instead of the original mob
            if (RANDOM.nextDouble() < ModConfig.ZOMBIE_SPAWN_CHANCE) {
                // The deny happens before the world check, so if the world is not a ServerWorld or
                // creation returns null, the original mob is still blocked and no zombie takes its
                // place. With ZOMBIE_SPAWN_CHANCE at 0.25, nextDouble in [0,1) falls below it for
                // about a quarter of monster checks; at 1 or above every monster is replaced, and
                // at 0 or below none is.
                event.setResult(Event.Result.DENY);
                
                if (event.getWorld() instanceof ServerWorld) {
                    ServerWorld serverWorld = (ServerWorld) event.getWorld();
                    ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(serverWorld);
                    if (zombie != null) {
                        // The replacement is placed at the event's coordinates, not at the denied
                        // entity's position.
                        zombie.func_70012_b(event.getX(), event.getY(), event.getZ(), 0, 0);
                        serverWorld.func_217376_c(zombie);
                    }
                }
            }
        }
    }
    
    @SubscribeEvent
    public void onZombieSpawn(LivingSpawnEvent.SpecialSpawn event) {
        // Non-zombie entities fall through untouched. The equipment and elite rolls are
        // independent, so with chances of 0.3 and 0.1 about 3% of zombies get both.
        if (event.getEntityLiving() instanceof ZombieEntity) {
            ZombieEntity zombie = (ZombieEntity) event.getEntityLiving();
            
            // Add equipment
            if (RANDOM.nextDouble() < ModConfig.EQUIPMENT_CHANCE) {
                equipZombie(zombie);
            }
            
            // Add buffs to create elite zombies
            if (ModConfig.ENABLE_ELITE_ZOMBIES && RANDOM.nextDouble() < ModConfig.ELITE_ZOMBIE_CHANCE) {
                applyBuffs(zombie);
            }
        }
    }
    
    private void equipZombie(ZombieEntity zombie) {
        // Equip weapons
        ItemStack weapon = getRandomWeapon();
        // Every equipped zombie gets a main-hand weapon. Each armour slot then has its own 1-in-2
        // roll, so on average two pieces are worn and 1 in 16 zombies gets none.
        zombie.func_184201_a(EquipmentSlotType.MAINHAND, weapon);
        
        // Equip armor
        if (RANDOM.nextBoolean()) zombie.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(getRandomArmorPiece("head")));
        if (RANDOM.nextBoolean()) zombie.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(getRandomArmorPiece("chest")));
        if (RANDOM.nextBoolean()) zombie.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(getRandomArmorPiece("legs")));
        if (RANDOM.nextBoolean()) zombie.func_184201_a(EquipmentSlotType.FEET, new ItemStack(getRandomArmorPiece("feet")));
        
        // Set drop chances
        zombie.func_184642_a(EquipmentSlotType.MAINHAND, 0.5f);
        // All five slots get a 0.5 drop chance, including slots the armour rolls left empty.
        zombie.func_184642_a(EquipmentSlotType.HEAD, 0.5f);
        zombie.func_184642_a(EquipmentSlotType.CHEST, 0.5f);
        zombie.func_184642_a(EquipmentSlotType.LEGS, 0.5f);
        zombie.func_184642_a(EquipmentSlotType.FEET, 0.5f);
    }
    
    private void applyBuffs(ZombieEntity zombie) {
        // Pick one of the elite zombie types with equal probability
        int buffType = RANDOM.nextInt(5); // 5 different zombie types
        
        // nextInt(5) yields 0 to 4, so exactly one case runs and each has a 20% chance.
        switch (buffType) {
            case 0: // Fast Zombie
                // A duration of Integer.MAX_VALUE keeps the effect for the zombie's lifetime in
                // practice. Amplifier 1 is one level above the base, and both false flags hide the
                // effect's ambient and particle display.
                zombie.func_195064_c(new EffectInstance(Effects.field_76424_c, Integer.MAX_VALUE, 1, false, false));
                if (ModConfig.SHOW_ELITE_NAMES) {
                    zombie.func_200203_b(new StringTextComponent("§cFast Zombie"));
                    zombie.func_174805_g(true);
                }
                break;
                
            case 1: // Tank Zombie
                zombie.func_195064_c(new EffectInstance(Effects.field_76429_m, Integer.MAX_VALUE, 1, false, false));
                // The max health is scaled by the multiplier and the zombie healed to it, so a
                // multiplier below 1 lowers both.
                zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(zombie.func_110138_aP() * ModConfig.TANK_HEALTH_MULTIPLIER);
                // Health is set only after max health changes; otherwise the zombie would keep its
                // old current health. For example, a max of 20 with a multiplier of 2 becomes 40
                // and the zombie starts at 40.
                zombie.func_70606_j(zombie.func_110138_aP());
                if (ModConfig.SHOW_ELITE_NAMES) {
                    zombie.func_200203_b(new StringTextComponent("§6Tank Zombie"));
                    zombie.func_174805_g(true);
                }
                break;
                
            case 2: // Berserker Zombie
                zombie.func_195064_c(new EffectInstance(Effects.field_76420_g, Integer.MAX_VALUE, 1, false, false));
                if (ModConfig.SHOW_ELITE_NAMES) {
                    zombie.func_200203_b(new StringTextComponent("§4Berserker Zombie"));
                    zombie.func_174805_g(true);
                }
                break;
                
            case 3: // Regenerating Zombie
                // This case uses amplifier 0, while the other single-effect types use 1.
                zombie.func_195064_c(new EffectInstance(Effects.field_76428_l, Integer.MAX_VALUE, 0, false, false));
                if (ModConfig.SHOW_ELITE_NAMES) {
                    zombie.func_200203_b(new StringTextComponent("§aRegenerating Zombie"));
                    zombie.func_174805_g(true);
                }
                break;
                
            case 4: // Alpha Zombie (Multiple buffs)
                // Alpha combines the Fast, Berserker and Tank effects at amplifier 0, one level
                // lower than each single type applies. It also scales health by its own
                // multiplier.
                zombie.func_195064_c(new EffectInstance(Effects.field_76424_c, Integer.MAX_VALUE, 0, false, false));
                zombie.func_195064_c(new EffectInstance(Effects.field_76420_g, Integer.MAX_VALUE, 0, false, false));
                zombie.func_195064_c(new EffectInstance(Effects.field_76429_m, Integer.MAX_VALUE, 0, false, false));
                zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(zombie.func_110138_aP() * ModConfig.ALPHA_HEALTH_MULTIPLIER);
                zombie.func_70606_j(zombie.func_110138_aP());
                if (ModConfig.SHOW_ELITE_NAMES) {
                    zombie.func_200203_b(new StringTextComponent("§5§lALPHA ZOMBIE"));
                    zombie.func_174805_g(true);
                }
                if (ModConfig.ELITE_ZOMBIES_GLOW) {
                    // Only Alpha zombies can get func_184195_f set, and only when
                    // ELITE_ZOMBIES_GLOW is on.
                    zombie.func_184195_f(true);
                }
                break;
        }
        
        // This runs for every buffed zombie, whether or not names are shown.
        SmartZombiesMod.LOGGER.info("Spawned buffed zombie: {}", zombie.func_200201_e());
    }
    
    private ItemStack getRandomWeapon() {
        // The default branch covers 4, so each of the five items has a 1-in-5 chance.
        int choice = RANDOM.nextInt(5);
        switch (choice) {
            case 0: return new ItemStack(Items.field_151041_m);
            case 1: return new ItemStack(Items.field_151052_q);
            case 2: return new ItemStack(Items.field_151040_l);
            case 3: return new ItemStack(Items.field_151036_c);
            default: return new ItemStack(Items.field_151049_t);
        }
    }
    
    private Item getRandomArmorPiece(String slot) {
        String[] materials = {"leather", "chainmail", "iron", "golden"};
        // The material is drawn before the slot is checked, so each of the four materials has a
        // 1-in-4 chance for every slot.
        String material = materials[RANDOM.nextInt(materials.length)];
        
        switch (slot) {
            case "head":
                return getHelmet(material);
            case "chest":
                return getChestplate(material);
            case "legs":
                return getLeggings(material);
            case "feet":
                return getBoots(material);
        }
        // A slot string other than the four handled ones falls back to the same item that
        // getHelmet returns for leather.
        return Items.field_151024_Q;
    }
    
    private Item getHelmet(String material) {
        switch (material) {
            case "leather": return Items.field_151024_Q;
            case "chainmail": return Items.field_151020_U;
            case "iron": return Items.field_151028_Y;
            case "golden": return Items.field_151169_ag;
        }
        // This fallback runs only for a material outside the four names; getRandomArmorPiece never
        // passes such a name. The other three getters follow the same pattern.
        return Items.field_151024_Q;
    }
    
    private Item getChestplate(String material) {
        switch (material) {
            case "leather": return Items.field_151027_R;
            case "chainmail": return Items.field_151023_V;
            case "iron": return Items.field_151030_Z;
            case "golden": return Items.field_151171_ah;
        }
        return Items.field_151027_R;
    }
    
    private Item getLeggings(String material) {
        switch (material) {
            case "leather": return Items.field_151026_S;
            case "chainmail": return Items.field_151022_W;
            case "iron": return Items.field_151165_aa;
            case "golden": return Items.field_151149_ai;
        }
        return Items.field_151026_S;
    }
    
    private Item getBoots(String material) {
        switch (material) {
            case "leather": return Items.field_151021_T;
            case "chainmail": return Items.field_151029_X;
            case "iron": return Items.field_151167_ab;
            case "golden": return Items.field_151151_aj;
        }
        return Items.field_151021_T;
    }
}
