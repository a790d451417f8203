/*
 * Picks the single asset to play from a loaded ad's media files. Each file must first pass four
 * checks in order: basic validity, a supported mime type, the tag's URL whitelist and blacklist,
 * and a bitrate cap for video. Passing files become ImmutableAssets with macro-resolved URIs, and
 * any whose URI cannot be parsed are dropped. The survivors are ordered by mime rank, then by
 * bitrate and area from high to low. The first one is rebuilt with its scalable, aspect-ratio and
 * responsive flags resolved against the tag. Policy refusals go to onRejected, while broken or
 * unsupported files go to onFailure with a reason.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$Tag;
import com.zalnenor.proto.Models$TagConfig;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class MediaFilePicker implements AssetPicker {

  /**
   * All entries are lower case and are compared against mime types lowercased with Locale.ROOT.
   * The video list also decides which files are subject to the bitrate cap.
   */
  public static final List<String> VIDEO_MIME_TYPES = Arrays.asList("video/mp4", "video/3gpp", "video/mp2t", "video/webm", "video/matroska");

  /**
   * Both "image/" and "img/" prefixes are accepted.
   */
  public static final List<String> IMAGE_MIME_TYPES = Arrays.asList("image/png", "image/jpg", "image/jpeg", "image/gif", "image/webp", "image/bmp",
          "img/png", "img/jpg", "img/jpeg", "img/gif", "img/webp", "img/bmp");

  public static final List<String> HTML_MIME_TYPES = Collections.singletonList("text/html");

  public static final List<String> JS_MIME_TYPES = Collections.singletonList("application/javascript");

  public final Mapper<Tags$GetNativeTagResponse, MacroResolver> nativeTagConverter;

  /**
   * @param nativeTagConverter converter to convert {@link Tags$GetNativeTagResponse} to macro resolver.
   */
  public MediaFilePicker(Mapper<Tags$GetNativeTagResponse, MacroResolver> nativeTagConverter) {
    this.nativeTagConverter = nativeTagConverter;
  }

  /**
   * The URL must contain at least one whitelist entry and no blacklist entry; matching is by
   * case-sensitive substring. onRejected is optional here, because it is only called when
   * non-null.
   */
  public static boolean isAllowedByTagConfig(Models$TagConfig tagConfig, Callback<MediaFile> onRejected, MediaFile mediaFile) {
    boolean whitelistAllows = StringMatchers.anyContains(mediaFile.url, tagConfig.getVastRequestWhitelistList());
    boolean blacklistAllows = StringMatchers.noneContains(mediaFile.url, tagConfig.getVastRequestBlacklistList());

    boolean allowed = whitelistAllows && blacklistAllows;
    if (!allowed && onRejected != null) {
      onRejected.accept(mediaFile);
    }
    return allowed;
  }

  /**
   * A file needs a positive width and height, a non-empty mime type and a URL. onFailure is called
   * without a null check, so callers must always pass one.
   */
  public static boolean isValidMediaFile(BiCallback<MediaFile, String> onFailure, MediaFile mediaFile) {
    boolean valid = mediaFile.width > 0 && mediaFile.height > 0 && mediaFile.mimeType != null && !mediaFile.mimeType.isEmpty() && mediaFile.url != null;
    if (!valid) {
      Logger.debug("MediaFilePicker", "invalid MediaFile: " + mediaFile);
      onFailure.accept(mediaFile, String.format(Locale.ENGLISH, "failed validation: [size=%dx%d] [mime=%s]", mediaFile.width, mediaFile.height, mediaFile.mimeType));
    }
    return valid;
  }

  /**
   * A JavaScript file is a policy rejection when the tag disallows VPAID. It is accepted only when
   * apiFramework is exactly "VPAID" and is otherwise a failure. Other types pass only if they
   * appear in the video, image or HTML lists.
   */
  public static boolean isSupportedMediaType(Tags$GetNativeTagResponse tag, MediaFile  mediaFile, BiCallback<MediaFile, String> onFailure, Callback<MediaFile>  onRejected) {
    String mimeType = mediaFile.mimeType.toLowerCase(Locale.ROOT);
    if (JS_MIME_TYPES.contains(mimeType)) {
      if (!tag.getTag().getVpaidAllowed()) {
        onRejected.accept(mediaFile);
        return false;
      }
      if ("VPAID".equals(mediaFile.apiFramework)) {
        return true;
      }
      mediaFile.toString();
      onFailure.accept(mediaFile, "apiFramework is not VPAID");
      return false;
    }
    boolean supported = VIDEO_MIME_TYPES.contains(mimeType) || IMAGE_MIME_TYPES.contains(mimeType) || HTML_MIME_TYPES.contains(mimeType);
    if (!supported) {
      Logger.log("MediaFilePicker", "unsupported media type: " + mediaFile);
      onFailure.accept(mediaFile, "unsupported mime type: " + mimeType);
    }
    return supported;
  }

  /**
   * Only video types are capped, so images, HTML and JavaScript pass at any bitrate. Example: a
   * video with bitrate 2500 against a cap of 2000 fails with "bitrate too high (2500 > 2000)".
   */
  public static boolean isBitrateAllowed(MediaFile mediaFile, int maxBitrate, BiCallback<MediaFile, String> onFailure) {
    boolean isAllowed = !VIDEO_MIME_TYPES.contains(mediaFile.mimeType.toLowerCase(Locale.ROOT)) || mediaFile.bitrate <= maxBitrate;
    if (!isAllowed) {
      Logger.debug("MediaFilePicker", "invalid bitrate: " + mediaFile);
      onFailure.accept(mediaFile, String.format(Locale.ENGLISH, "bitrate too high (%d > %d)", mediaFile.bitrate, maxBitrate));
    }
    return isAllowed;
  }

  /**
   * A lower rank sorts first: video is 1, JavaScript 2, HTML 3, image 4, and any other type 900.
   * Example: "VIDEO/MP4" ranks 1 after lowercasing and comes before "image/png".
   */
  public static Comparator<Asset> mimeTypeComparator() {
    final Mapper<Asset, Integer> mimeTypeRank = (Asset mediaFile) -> {
      String mime = mediaFile.getMimeType().toLowerCase(Locale.ROOT);
      if (VIDEO_MIME_TYPES.contains(mime)) {
        return 1;
      } else if (JS_MIME_TYPES.contains(mime)) {
        return 2;
      } else if (HTML_MIME_TYPES.contains(mime)) {
        return 3;
      } else if (IMAGE_MIME_TYPES.contains(mime)) {
        return 4;
      } else {
        return 900;
      }
    };
    return (Asset mf1, Asset mf2) -> mimeTypeRank.apply(mf1).compareTo(mimeTypeRank.apply(mf2));
  }

  public static Comparator<Asset> bitrateComparator() {
    // Negating the comparison puts higher bitrates first. Example: 2000 against 800 compares as 1,
    // becomes -1, so 2000 comes first.
    return (Asset mf1, Asset mf2) -> Integer.valueOf(mf1.getBitrate()).compareTo(mf2.getBitrate()) * (-1);
  }

  public static Comparator<Asset> areaComparator() {
    // Orders by width times height, largest first. Example: 1920x1080 (2073600) comes before
    // 1280x720 (921600).
    return (lhs, rhs) -> {
      int mediaSize1 = (lhs.getHeight()) * lhs.getWidth();
      int mediaSize2 = (rhs.getHeight()) * rhs.getWidth();
      return Integer.valueOf(mediaSize1).compareTo(mediaSize2) * (-1);
    };
  }

  /**
   * The URL's macros are resolved using the encoding chosen by the tag config's unknown-macros
   * setting. If the result is not a valid URI, onFailure is told and null is returned, and the
   * caller's isNotNull filter then drops it.
   */
  private Asset toImmutableAsset(LoadedAd request, MacroResolver macroResolver, BiCallback<MediaFile, String> onFailure, MediaFile mediaFile) {
    Asset newMediaFile = null;
    try {
      newMediaFile = new ImmutableAsset(macroResolver.resolve(mediaFile.url, MacroEncoding.from(request.getTagResponse().getTag().getConfig().getUnknownMacros())),
              mediaFile.url,
              mediaFile.mimeType,
              mediaFile.width,
              mediaFile.height,
              mediaFile.bitrate,
              mediaFile.scalable,
              mediaFile.maintainAspectRatio,
              mediaFile.responsive,
              mediaFile.apiFramework);
    } catch (URISyntaxException e) {
      onFailure.accept(mediaFile, "invalid asset url: " + e.getMessage());
    }
    return newMediaFile;
  }

  @Override
  public Asset pickMediaFiles(LoadedAd request, Callback<MediaFile> onRejected, BiCallback<MediaFile, String> onFailure) {
    Models$Tag tag = request.getTagResponse().getTag();
    Models$TagConfig config = tag.getConfig();
    FlagSetting<ScalableSetting> scalableSetting = new FlagSetting<>(ScalableSetting.ScalableOn, ScalableSetting.ScalableOff);
    FlagSetting<AspectRatioSetting> aspectRatioSetting = new FlagSetting<>(AspectRatioSetting.MaintainAspectRatioOn, AspectRatioSetting.MaintainAspectRatioOff);
    FlagSetting<ScalableSetting> responsiveSetting = new FlagSetting<>(ScalableSetting.ScalableResponsive, ScalableSetting.ScalableOff);

    // The macro resolver is built once per call and shared by every media file.
    MacroResolver macroResolver = nativeTagConverter.apply(request.getTagResponse());

    // The filter order matters: validity runs first, which guarantees a non-null mime type and URL
    // before later steps lowercase the mime type and match against the URL.
    return Pipeline.of(request.creative.getMediaFiles())
            .filter(mediaFile -> isValidMediaFile(onFailure, mediaFile))//filter InvalidTags
            .filter(mediaFile -> isSupportedMediaType(request.getTagResponse(), mediaFile, onFailure, onRejected))//filter UnsupportedTags
            .filter(mediaFile -> isAllowedByTagConfig(config, onRejected, mediaFile))
            .filter(mediaFile -> isBitrateAllowed(mediaFile, request.getTagResponse().getMaxBitrate(), onFailure))
            .map(mediaFile -> toImmutableAsset(request, macroResolver, onFailure, mediaFile))
            .filter(StringMatchers::isNotNull)
            .sorted(mimeTypeComparator(), bitrateComparator(), areaComparator())
            .map(mediaFile -> {
              // A responsive asset is always treated as scalable. Otherwise each flag is decided
              // by FlagSetting.resolve from the file's own value and the tag's setting.
              boolean isResponsive = responsiveSetting.resolve(mediaFile.isResponsive(), tag.getScalable());
              boolean isScalable = isResponsive || scalableSetting.resolve(mediaFile.isScalable(), tag.getScalable());
              return new ImmutableAsset(mediaFile.getUri(),
                      mediaFile.getOriginalUrl(),
                      mediaFile.getMimeType(),
                      mediaFile.getWidth(),
                      mediaFile.getHeight(),
                      mediaFile.getBitrate(),
                      isScalable,
                      aspectRatioSetting.resolve(mediaFile.isMaintainAspectRatio(), tag.getMaintainAspectRatio()),
                      isResponsive,
                      mediaFile.getApiFramework());
            })
            .first();
  }
}
