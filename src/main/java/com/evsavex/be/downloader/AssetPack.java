package com.evsavex.be.downloader;

/**
 * An asset pack and where its files are. Pack names end in their slot number after an
 * underscore, as in "asset_pack_0": slot 0 holds the internal pack, the slots after it the
 * downloaded ones.
 */
public class AssetPack {

    /**
     * Where a pack comes from: shipped with the app, or delivered later.
     */
    public enum StorageType {
        INTERNAL,
        EXTERNAL
    }

    private final String name;
    private final StorageType storageType;
    private String path;

    /**
     * Constructor for AssetPack.
     *
     * @param name        The pack's name, ending in its slot number.
     * @param storageType Where the pack comes from.
     */
    public AssetPack(String name, StorageType storageType) {
        this.name = name;
        this.storageType = storageType;
    }

    public String getName() {
        return name;
    }

    public StorageType getStorageType() {
        return storageType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * @return True once the pack has a path.
     */
    public boolean isComplete() {
        return path != null;
    }

    @Override
    public String toString() {
        return "AssetPack{name=" + name + ", storageType=" + storageType + ", path=" + path + "}";
    }

    /**
     * Get the slot number of a pack.
     *
     * @param name The pack's name, e.g. "asset_pack_1".
     * @return The number after the last underscore, e.g. 1.
     */
    public static int getSlotId(String name) {
        return Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
    }

    /**
     * Get the name of the slot after a pack's slot.
     *
     * @param name The pack's name, e.g. "asset_pack_0".
     * @return The next slot's name, e.g. "asset_pack_1".
     */
    public static String getNextSlotName(String name) {
        return name.substring(0, name.lastIndexOf('_') + 1) + (getSlotId(name) + 1);
    }

    /**
     * Get a pack's name as the status texts show it.
     *
     * @param name The pack's name, e.g. "asset_pack_1".
     * @return The name with spaces for underscores, e.g. "asset pack 1".
     */
    public static String getReadableName(String name) {
        return name.replace('_', ' ');
    }
}
