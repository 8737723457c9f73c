package com.example.scannermod.item;

import com.example.scannermod.config.ScannerConfig;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Energy view of a scanner stack. The stored amount lives in the stack's custom data under
 * "energy", so every new wrapper of the same stack sees the same value.
 */
public class ScannerEnergyStorage implements IEnergyStorage {

    private final ItemStack stack;

    public ScannerEnergyStorage(ItemStack stack) {
        this.stack = stack;
    }

    private CompoundTag tag() {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    private void setEnergy(int value) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("energy", value));
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int stored = getEnergyStored();
        int moved = Math.max(0, Math.min(maxReceive, getMaxEnergyStored() - stored));
        if (!simulate && moved > 0) setEnergy(stored + moved);
        return moved;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int stored = getEnergyStored();
        int moved = Math.max(0, Math.min(maxExtract, stored));
        if (!simulate && moved > 0) setEnergy(stored - moved);
        return moved;
    }

    /** Takes the whole amount only when all of it is stored. */
    public boolean consume(int amount) {
        int stored = getEnergyStored();
        if (stored < amount) return false;
        setEnergy(stored - amount);
        return true;
    }

    /** Clamped to the capacity, which shrinks when a battery is taken out. */
    @Override
    public int getEnergyStored() {
        return Math.max(0, Math.min(tag().getInt("energy"), getMaxEnergyStored()));
    }

    @Override
    public int getMaxEnergyStored() {
        int tier = tag().getInt("battery0");
        int bonus = tier > 0 ? ScannerConfig.getBatteryCapacity(tier) : 0;
        return (int) Math.min(Integer.MAX_VALUE, (long) ScannerConfig.SONAR_ENERGY_CAPACITY.get() + bonus);
    }

    @Override
    public boolean canExtract() { return true; }

    @Override
    public boolean canReceive() { return true; }
}
