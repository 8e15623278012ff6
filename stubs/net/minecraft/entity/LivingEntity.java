// Stand-in for Minecraft 1.16.5's LivingEntity (not served here): health, kept between 0 and the
// max health attribute (20 unless set), effects and equipment, plus plainly named getters for
// the host's part.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    private boolean handActive;
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final Map<Effect, EffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);

    public LivingEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        // Makes an instance for any attribute here; Minecraft gives null for one the entity type
        // lacks.
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    public float func_110138_aP() {
        return (float) func_110148_a(Attributes.field_233818_a_).func_111126_e();
    }

    public float getHealth() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    /**
     * Always stores the effect and returns true, replacing any earlier one; Minecraft may refuse
     * it or merge it with a running effect.
     */
    public boolean func_195064_c(EffectInstance effect) {
        effects.put(effect.getPotion(), effect);
        return true;
    }

    public EffectInstance getEffect(Effect effect) {
        return effects.get(effect);
    }

    public boolean func_184587_cr() {
        return handActive;
    }

    public void setHandActive(boolean handActive) {
        this.handActive = handActive;
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }
}
