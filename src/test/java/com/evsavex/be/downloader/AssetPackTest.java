package com.evsavex.be.downloader;

import static org.junit.Assert.assertEquals;

import com.elbenia.gv.yschronicles.game.BuildConfig;

import org.junit.Test;

public class AssetPackTest {

    /**
     * DownloadActivity names the zip pack after the internal one and stores each path under the
     * slot id; BEActivity.getAssetPath(1) reads the first downloaded pack.
     */
    @Test
    public void slotNamesAndIdsFollowOneAnother() {
        String internal = BuildConfig.INTERNAL_ASSET_PACK_NAME;
        String next = AssetPack.getNextSlotName(internal);

        assertEquals(0, AssetPack.getSlotId(internal));
        assertEquals(1, AssetPack.getSlotId(next));
        assertEquals("asset_pack_1", next);
        assertEquals("asset_pack_10", AssetPack.getNextSlotName("asset_pack_9"));
        assertEquals("asset pack 1", AssetPack.getReadableName(next));
    }
}
