/*
 * Scores one video track of a track group against the selector's parameters, so that tracks can be
 * ranked and grouped for adaptive playback. The constructor derives every field once, from the
 * track's format e and the renderer capability bits, and nothing changes afterwards. The static
 * comparator d ranks two scores key by key. a() reports whether the track may be selected at all,
 * and b() decides whether two scores may share one adaptive selection.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Util;

import ordering.CompareChain;
import ordering.Orders;

public final class i extends h {

  public final DefaultTrackSelector.Parameters g;
  public final boolean f;
  public final boolean h;
  public final boolean i;
  public final int j;
  public final int k;
  public final int l;
  public final boolean n;
  public final boolean r;
  public final boolean q;
  public final int m;
  public final boolean o;
  public final int s;
  public final int p;

  public i(
      int rendererIndex,
      TrackGroup trackGroup,
      int trackIndex,
      DefaultTrackSelector.Parameters parameters,
      int rendererCapabilities,
      int adaptiveSupport,
      boolean parametersMatch) {
    super(trackGroup, rendererIndex, trackIndex);
    this.g = parameters;
    // Allowing non-seamless adaptation widens the accepted mask from 16 to 24. For example, with
    // adaptiveSupport 8 the test 8 & 24 gives 8 and passes, while 8 & 16 gives 0 and fails.
    int requiredAdaptiveSupport =
        parameters.allowVideoNonSeamlessAdaptiveness
            ? 24
            : 16;
    o =
        parameters.allowVideoMixedMimeTypeAdaptiveness
            && (adaptiveSupport & requiredAdaptiveSupport) != 0;
    // True only when parametersMatch holds and every known value is at or below its maximum. A
    // field equal to Format.NO_VALUE counts as meeting its bound rather than failing it.
    f =
        parametersMatch
            && (e.width == Format.NO_VALUE || e.width <= parameters.maxVideoWidth)
            && (e.height == Format.NO_VALUE || e.height <= parameters.maxVideoHeight)
            && (e.frameRate == Format.NO_VALUE
                || e.frameRate <= parameters.maxVideoFrameRate)
            && (e.bitrate == Format.NO_VALUE || e.bitrate <= parameters.maxVideoBitrate);
    // Same test against the minimums, so an unknown size, frame rate or bitrate never disqualifies
    // a track here.
    h =
        parametersMatch
            && (e.width == Format.NO_VALUE || e.width >= parameters.minVideoWidth)
            && (e.height == Format.NO_VALUE || e.height >= parameters.minVideoHeight)
            && (e.frameRate == Format.NO_VALUE
                || e.frameRate >= parameters.minVideoFrameRate)
            && (e.bitrate == Format.NO_VALUE || e.bitrate >= parameters.minVideoBitrate);
    // Strict support check that ignores exceedRendererCapabilitiesIfNecessary. It is the first key
    // compared in d.
    i = DefaultTrackSelector.isSupported(rendererCapabilities, false);
    j = e.bitrate;
    k = e.getPixelCount();
    m = DefaultTrackSelector.getRoleFlagMatchScore(e.roleFlags, parameters.preferredVideoRoleFlags);
    // True for tracks with no role flags at all or with bit 1 set.
    n =
        e.roleFlags == 0 || (e.roleFlags & 1) != 0;
    // Stays Integer.MAX_VALUE when the preferred list is empty, the track has no MIME type, or
    // nothing matches. Otherwise it holds the index of the first equal entry. Inside the loop, the
    // counter shadows the field i.
    int preferredMimeTypeMatchIndex = Integer.MAX_VALUE;
    for (int i = 0; i < parameters.preferredVideoMimeTypes.size(); i++) {
      String sampleMimeType = e.sampleMimeType;
      if (sampleMimeType != null && sampleMimeType.equals(parameters.preferredVideoMimeTypes.get(i))) {
        preferredMimeTypeMatchIndex = i;
        break;
      }
    }
    l = preferredMimeTypeMatchIndex;
    q = RendererCapabilities.getDecoderSupport(rendererCapabilities) == 128;
    r = RendererCapabilities.getHardwareAccelerationSupport(rendererCapabilities) == 64;
    s = DefaultTrackSelector.getVideoCodecPreferenceScore(e.sampleMimeType);
    // A track is selectable at all only when role bit 0x4000 is clear, the renderer supports it
    // (possibly relaxed by the parameters), and it either meets the maximum limits or may exceed
    // them. Tier 2 also needs strict support, both min and max limits, a known bitrate, neither
    // forced-bitrate option, and a bit of requiredAdaptiveSupport present in rendererCapabilities.
    boolean hasSufficientConstraints = (e.roleFlags & 0x4000) == 0 && DefaultTrackSelector.isSupported(rendererCapabilities, parameters.exceedRendererCapabilitiesIfNecessary) && (f || parameters.exceedVideoConstraintsIfNecessary);
    // 0: not selectable, 1: selectable, 2: selectable and within all constraints.
    p = hasSufficientConstraints ? (DefaultTrackSelector.isSupported(rendererCapabilities, false) && h && f && e.bitrate != Format.NO_VALUE && !parameters.forceHighestSupportedBitrate && !parameters.forceLowestBitrate && (requiredAdaptiveSupport & rendererCapabilities) != 0 ? 2 : 1) : 0;
  }

  /**
   * Compares the scores of two tracks.
   *
   * @param first The first track.
   * @param second The second track.
   * @return The result of the comparison.
   */
  public static int d(i first, i second) {
    // Keys run in priority order, and a later key matters only when all earlier ones tie. Bitrate
    // j and pixel count k are not consulted.
    CompareChain result = CompareChain.START.compareFlags(first.i, second.i)
       .compareInts(first.m, second.m)
       .compareFlags(first.n, second.n)
       .compareFlags(first.f, second.f)
       .compareFlags(first.h, second.h)
       .compareUsing(first.l, second.l, Orders.INDEX_ORDER)
       .compareFlags(first.q, second.q)
       .compareFlags(first.r, second.r);

    // Codec preference score s is compared only when the first track has both q and r set.
    if (first.q && first.r) {
      result = result.compareInts(first.s, second.s);
    }
    return result.result();
  }

  @Override
  public int a() {
    return p;
  }

  @Override
  public boolean b(h otherScore) {
    // The cast assumes the other score is also an i; any other subclass of h throws
    // ClassCastException. Two tracks are compatible when their MIME types match or o allows
    // mixing. They also need equal q and r flags, unless mixed decoder support is allowed.
    i other = (i) otherScore;
    return (o
            || Util.areEqual(e.sampleMimeType, other.e.sampleMimeType))
        && (g.allowVideoMixedDecoderSupportAdaptiveness
            || (q == other.q && r == other.r));
  }
}
