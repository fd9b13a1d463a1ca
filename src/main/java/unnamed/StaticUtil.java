/*
 * Holds two static helpers. fetchOrLoad gives a ParticleRenderer resource data, taken from a
 * finished matching entry in the shared EntryList when there is one and fetched from the resource
 * otherwise. layoutViewport derives a zoom from the view height, letterboxes the view when its
 * scale falls outside the client's bounds, rebuilds the viewport scale table when the size
 * changed, and records the final rectangle on client. cache is a shared Cache built with 64.
 */
package unnamed;

public class StaticUtil extends BaseEntry {

    public static Cache cache = new Cache(64);

    static final int LEVEL_COUNT = 3;

    /**
     * Not meant to be instantiated.
     */
    StaticUtil() throws Throwable {
        try {
            // An Error is not a RuntimeException, so the handler below never catches it. Every
            // construction attempt fails with that Error.
            throw new Error();
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("ge.<init>(").append(')').toString());
        }
    }

    static void fetchOrLoad(int key, archiveIds resource, ParticleRenderer renderer, int check) {
        try {
            byte[] data = null;
            // The scan holds the EntryList.entries lock, so its first and next calls do not
            // interleave with other code that locks the same list.
            synchronized (EntryList.entries) {
                CacheEntry entry = (CacheEntry) EntryList.entries.first();
                while (null != entry) {
                    if (check == 1824741499) {
                        throw new IllegalStateException();
                    }

                    // An entry matches when its key is equal and its resource is the same object.
                    // A match whose scaled pending value is nonzero is skipped, and the scan goes
                    // on.
                    if (entry.key == key && resource == entry.resource) {
                        if (check == 1824741499) {
                            throw new IllegalStateException();
                        }

                        if (0 == entry.pending * 1915325405) {
                            if (check == 1824741499) {
                                throw new IllegalStateException();
                            }

                            data = entry.data;
                            break;
                        }
                    }

                    entry = (CacheEntry) EntryList.entries.next();
                }
            }

            if (null != data) {
                if (check == 1824741499) {
                    throw new IllegalStateException();
                }

                // With data found in an entry, the resource is not asked for it at all.
                renderer.load(resource, key, data, true, 749217480);
            } else {
                byte[] blob = resource.fetch(key, 336657055);
                // When no finished entry matched, the data is fetched straight from the resource.
                // load receives the same key and true either way.
                renderer.load(resource, key, blob, true, 1532438862);
            }
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("ge.al(").append(')').toString());
        }
    }

    static final void layoutViewport(int x, int y, int width, int height, boolean clearSides, short check) {
        try {
            // Width and height below 1 are raised to 1, which keeps the later divisions by width
            // and height away from zero. When check is not 273, a small width returns at once
            // instead.
            if (width < 1) {
                if (check != 273) {
                    return;
                }

                width = 1;
            }

            if (height < 1) {
                if (check != 273) {
                    throw new IllegalStateException();
                }

                height = 1;
            }

            // zoom rises linearly from zoomBaseHeight at height 334 to zoomHeightMax at height
            // 434. For example, height 384 with base 256 and max 320 gives 50 * 64 / 100 + 256 =
            // 288.
            int offset = height - 334;
            int zoom;
            if (offset < 0) {
                zoom = client.zoomBaseHeight;
            } else if (offset >= 100) {
                if (check != 273) {
                    throw new IllegalStateException();
                }

                zoom = client.zoomHeightMax;
            } else {
                zoom = offset * (client.zoomHeightMax - client.zoomBaseHeight) / 100 + client.zoomBaseHeight;
            }

            // letterbox the view when its aspect ratio is out of range
            int scale = 512 * (zoom * height) / (width * 334);
            if (scale < client.baseScaleLow) {
                if (check != 273) {
                    throw new IllegalStateException();
                }

                // In the too-wide case, zoom is recomputed to hit baseScaleLow exactly. Only when
                // that zoom exceeds scaleMax is it clamped and the width trimmed by two equal side
                // bars, which are painted only if clearSides is true.
                short minScale = client.baseScaleLow;
                zoom = minScale * width * 334 / (height * 512);
                if (zoom > client.scaleMax) {
                    zoom = client.scaleMax;
                    int padding = (width - 512 * (zoom * height) / (334 * minScale)) / 2;
                    if (clearSides) {
                        if (check != 273) {
                            throw new IllegalStateException();
                        }

                        Rasterizer2D.reset();
                        Rasterizer2D.fillRect(x, y, padding, height, -16777216);
                        Rasterizer2D.fillRect(x + width - padding, y, padding, height, -16777216);
                    }

                    // x and width shrink inward, so everything after this, including the stored
                    // lastView values, uses the trimmed area.
                    x += padding;
                    width -= 2 * padding;
                }
            } else if (scale > client.baseScaleHigh) {
                if (check != 273) {
                    throw new IllegalStateException();
                }

                // In the too-tall case, zoom is recomputed to hit baseScaleHigh. Only when it
                // drops below scaleMin is the height trimmed by equal top and bottom bars.
                short maxScale = client.baseScaleHigh;
                zoom = 334 * (maxScale * width) / (512 * height);
                if (zoom < client.scaleMin) {
                    if (check != 273) {
                        throw new IllegalStateException();
                    }

                    zoom = client.scaleMin;
                    int padding = (height - 334 * (maxScale * width) / (zoom * 512)) / 2;
                    if (clearSides) {
                        if (check != 273) {
                            throw new IllegalStateException();
                        }

                        Rasterizer2D.reset();
                        Rasterizer2D.fillRect(x, y, width, padding, -16777216);
                        Rasterizer2D.fillRect(x, y + height - padding, width, padding, -16777216);
                    }

                    y += padding;
                    height -= 2 * padding;
                }
            }

            // lastScaledHeight uses the final zoom and the height after any trimming.
            client.lastScaledHeight = -1800273719 * (zoom * height / 334);
            // the scale table is rebuilt only when the view size changed
            refresh: {
                // The size is compared with the one stored by the previous call. If the width
                // matches but the height differs and check is not 273, the method returns without
                // storing anything.
                if (width == client.lastViewWidth * 1154674157) {
                    if (check != 273) {
                        throw new IllegalStateException();
                    }

                    if (height == client.lastViewHeight * -59579967) {
                        break refresh;
                    }

                    if (check != 273) {
                        return;
                    }
                }

                int[] scales = new int[9];
                for (int i = 0; i < scales.length; i++) {
                    if (check != 273) {
                        throw new IllegalStateException();
                    }

                    // The nine angles run from 143 to 399 in steps of 32. Each indexes
                    // Graphics.scales and feeds angleFactor.
                    int angle = 15 + (32 * i + 128);
                    int angleValue = ViewMath.angleFactor(angle, -1701590482);
                    int factor = Graphics.scales[angle];
                    int zoomOffset = height - 334;
                    if (zoomOffset < 0) {
                        if (check != 273) {
                            return;
                        }

                        zoomOffset = 0;
                    } else if (zoomOffset > 100) {
                        if (check != 273) {
                            throw new IllegalStateException();
                        }

                        zoomOffset = 100;
                    }

                    // zoomLevel moves from minimapMin to minimapMax over heights 334 to 434 and is
                    // clamped at both ends.
                    int zoomLevel = client.minimapMin + (client.minimapMax - client.minimapMin) * zoomOffset / 100;
                    scales[i] = factor * (zoomLevel * angleValue / 256) >> 16;
                }

                // The layout height is fixed at 334, and its width, 334 * width / height, keeps
                // the view's aspect ratio.
                ClientState.renderer.viewport.layout(scales, 500, 800, 334 * width / height, 334);
            }

            // The final rectangle is stored whether or not the table was rebuilt, and the next
            // call compares against it.
            client.lastViewX = -1503158647 * x;
            client.lastViewY = -244675713 * y;
            client.lastViewWidth = -694650907 * width;
            client.lastViewHeight = 189017665 * height;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, new StringBuilder().append("ge.jd(").append(')').toString());
        }
    }
}
