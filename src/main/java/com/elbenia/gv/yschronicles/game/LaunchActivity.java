/*
 * Configures the base downloader to hand off to GameActivity and to take its asset pack names from
 * BuildConfig. Internal asset extraction, sequential download and zip download are all turned off.
 */
package com.elbenia.gv.yschronicles.game;

import com.evsavex.be.downloader.DownloadActivity;

import unnamed.StringLookupA;

public final class LaunchActivity extends DownloadActivity {

  @Override
  protected Class<?> getNextActivityClass() {
    return GameActivity.class;
  }

  @Override
  protected boolean extractInternalAssets() {
    return false;
  }

  @Override
  protected String getInternalAssetPackName() {
    return StringLookupA.lookupString3(6150);
  }

  @Override
  protected boolean useSequentialDownload() {
    return false;
  }

  @Override
  protected boolean useZipDownloader() {
    return false;
  }

  @Override
  protected String[] getAssetPackNames() {
    return BuildConfig.ASSET_PACK_NAMES;
  }
}
