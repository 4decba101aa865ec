/*
 * Loads and saves named key-value preference sets as XML files in one directory, keeping one
 * PreferencesImpl per file in a cache. getSharedPreferences turns a name into name.xml, restores a
 * leftover .bak file over the main file, parses the file with XmlUtils and stores or refreshes the
 * cached instance under the static FILE_LOCK. Reads go to the in-memory map under the instance
 * monitor. Writes are staged in an EditorImpl and applied by commit, which rewrites the whole file
 * while the old file waits as .bak, then calls any registered listeners.
 */
package com.ta.utdid2.storage.prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

public class SharedPreferencesManager {
	/**
	 * Static, so it is shared by every manager; it guards the cache and each whole commit.
	 */
	public static final Object FILE_LOCK;
	public final Object lock;
	public File file;
	/**
	 * Keyed by the resolved File, which compares by path, so each file maps to one instance.
	 */
	public HashMap<File, PreferencesImpl> cache;

	static {
		FILE_LOCK = new Object();
	}

	public static Object getFileLock() {
		return FILE_LOCK;
	}

	/**
	 * A null or empty directory throws; the directory is not created here.
	 */
	public SharedPreferencesManager(String directory) {
		this.lock = new Object();
		this.cache = new HashMap();
		if ((directory == null) || (directory.length() <= 0)) {
			throw new RuntimeException("Directory can not be empty");
		}
		this.file = new File(directory);
	}

	private File getDirectory() {
		synchronized (this.lock) {
			return this.file;
		}
	}

	private File createFile(File dir, String fileName) {
		// A name such as "a/b" is rejected, which keeps every file directly inside the directory.
		if (fileName.indexOf(File.separatorChar) >= 0) {
			throw new IllegalArgumentException("File " + fileName
					+ " contains a path separator");
		}
		return new File(dir, fileName);
	}

	private File getFile(String name) {
		// The name "settings" resolves to settings.xml in the directory.
		return createFile(getDirectory(), name + ".xml");
	}

	public Preferences getSharedPreferences(String name,
			int mode) {
		PreferencesImpl imp = null;
		File f = getFile(name);
		synchronized (FILE_LOCK) {
			imp = this.cache.get(f);
			// A cached instance whose loaded flag is still false is returned without touching
			// disk; the flag turns true only after a successful commit, so such an instance is
			// read from disk again on the next call.
			if ((imp != null) && (!imp.isLoaded())) {
				return imp;
			}
		}
		// A leftover backup replaces the main file.
		File bak = createBackupFile(f);
		// writeToFile deletes the backup only after a complete write, so an existing .bak holds
		// the last good data and takes the place of the main file.
		if (bak.exists()) {
			f.delete();
			bak.renameTo(f);
		}
		// Stays null when the file is missing, unreadable or fails to parse; a null map later
		// leaves an existing instance unchanged or gives a new one an empty map.
		HashMap map = null;
		if ((f.exists()) && (f.canRead())) {
			FileInputStream stream = null;
			try {
				stream = new FileInputStream(f);
				map = XmlUtils.readMapXml(stream);
				stream.close();
			} catch (XmlPullParserException xpe) {
				// Unparsable content is read once more and dropped.
				try {
					stream = new FileInputStream(f);
					stream.read(new byte[stream.available()]);
				} catch (Exception e) {
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (Throwable t) {
						}
					}
				}
			} catch (Exception e1) {
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (Throwable t) {
					}
				}
			}
		}
		synchronized (FILE_LOCK) {
			// Only a cached instance already marked loaded reaches here with imp set; its contents
			// are replaced by what was read from disk.
			if (imp != null) {
				imp.setMap(map);
			} else {
				// Checked again under the lock so two callers racing on the same file end up
				// sharing one instance.
				imp = this.cache.get(f);
				if (imp == null) {
					imp = new PreferencesImpl(f, mode, map);
					this.cache.put(f, imp);
				}
			}
		}

		return imp;
	}

	public static final class PreferencesImpl implements Preferences {
		public static final Object LOCK;
		public final File file;
		public final File backupFile;
		public final int mode;
		public Map map;

		static {
			LOCK = new Object();
		}

		public boolean loaded = false;
		/**
		 * Listener keys are held weakly and disappear once nothing else references them.
		 */
		public WeakHashMap<Preferences.OnChangeListener, Object> listeners;

		public boolean isLoaded() {
			synchronized (this) {
				return this.loaded;
			}
		}

		public void setLoaded(boolean loaded) {
			synchronized (this) {
				this.loaded = loaded;
			}
		}

		public void setMap(Map map) {
			if (map != null) {
				synchronized (this) {
					this.map = map;
				}
			}
		}

		@Override
		public boolean exists() {
			// Tests the file on disk, not whether the map holds data.
			return ((this.file != null) && (new File(this.file
					.getAbsolutePath()).exists()));
		}

		public PreferencesImpl(File file, int mode, Map map) {
			this.file = file;
			this.backupFile = SharedPreferencesManager
					.createBackupFile(file);
			this.mode = mode;
			this.map = (map == null ? new HashMap() : map);
			this.listeners = new WeakHashMap();
		}

		@Override
		public Map<String, ?> getAll() {
			synchronized (this) {
				// Returns a copy, so callers cannot change the stored map through it.
				return new HashMap(this.map);
			}
		}

		@Override
		public String getString(String key, String defValue) {
			String str;
			synchronized (this) {
				// The stored value is cast, so a key holding another type, such as an Integer from
				// putInt read through getLong, throws ClassCastException.
				str = (String) this.map.get(key);
				return str == null ? defValue : str;
			}
		}

		@Override
		public long getLong(String key, long defValue) {
			synchronized (this) {
				Long l = (Long) this.map.get(key);
				return l != null ? l.longValue() : defValue;
			}
		}

		@Override
		public Editor edit() {
			return new EditorImpl();
		}

		/**
		 * Returns false when the old file cannot be moved to the backup, no stream can be opened,
		 * or the write throws.
		 */
		private boolean writeToFile() {
			// The old file is kept as backup until the new one is written.
			if (this.file.exists()) {
				if (!this.backupFile.exists()) {
					if (!this.file.renameTo(this.backupFile)) {
						return false;
					}
				} else {
					// A backup that already exists holds the last complete data, so it is kept and
					// the current file is dropped instead.
					this.file.delete();
				}
			}
			FileOutputStream stream = null;
			try {
				stream = createOutputStream(this.file);
				if (stream == null) {
					return false;
				}
				XmlUtils.writeMapXml(this.map, stream);
				stream.close();
				// Removing the backup is what marks the write as complete for the next load.
				this.backupFile.delete();
				return true;
			} catch (Exception e) {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException ignored) {
					}
				}
				// A partly written file is removed so the next load falls back to the backup.
				if (this.file.exists()) {
					this.file.delete();
				}
			}
			return false;
		}

		/**
		 * On FileNotFoundException it creates the parent with mkdir, which makes one missing level
		 * only, and tries once more; it returns null if mkdir fails or the retry fails.
		 */
		private FileOutputStream createOutputStream(File file) {
			FileOutputStream outputStream = null;
			try {
				outputStream = new FileOutputStream(file);

			} catch (FileNotFoundException e) {
				File parent = file.getParentFile();
				if (!parent.mkdir()) {
					return null;
				}
				try {
					outputStream = new FileOutputStream(file);
				} catch (FileNotFoundException e1) {
				}
			}
			return outputStream;
		}

		public final class EditorImpl implements Preferences.Editor {
			/**
			 * Staged changes keyed by name; a value equal to the editor itself means remove.
			 */
			public final Map<String, Object> pending;
			public boolean clear;

			public EditorImpl() {
				this.pending = new HashMap();

				this.clear = false;
			}

			@Override
			public Preferences.Editor putLong(String key, long value) {
				synchronized (this) {
					this.pending.put(key, Long.valueOf(value));
					return this;
				}
			}

			@Override
			public Preferences.Editor putString(String key,
					String value) {
				synchronized (this) {
					this.pending.put(key, value);
					return this;
				}
			}

			@Override
			public Preferences.Editor clear() {
				synchronized (this) {
					this.clear = true;
					return this;
				}
			}

			/**
			 * Holding FILE_LOCK orders commits from every instance; the clear flag is applied
			 * before pending entries, so puts in the same editor survive it. The map is changed
			 * even when the write fails, in which case false is returned. Listeners run after the
			 * lock is released, once per modified key per listener.
			 */
			@Override
			public boolean commit() {
				boolean success = false;
				List<String> keysModified = null;
				Set<OnChangeListener> listeners = null;
				boolean hasListeners = false;
				synchronized (SharedPreferencesManager.getFileLock()) {
					hasListeners = PreferencesImpl.this.listeners.size() > 0;
					if (hasListeners) {
						keysModified = new ArrayList();
						// A snapshot of the listener keys, so changes to the weak map during
						// callbacks do not affect the loop.
						listeners = new HashSet(SharedPreferencesManager.PreferencesImpl.this.listeners
										.keySet());
					}
					synchronized (this) {
						if (this.clear) {
							SharedPreferencesManager.PreferencesImpl.this.map
									.clear();
							this.clear = false;
						}
						for (Map.Entry<String, Object> entry : this.pending
								.entrySet()) {
							String key = entry.getKey();
							Object value = entry.getValue();
							// The editor itself marks a removed key.
							if (value == this) {
								SharedPreferencesManager.PreferencesImpl.this.map
										.remove(key);
							} else {
								SharedPreferencesManager.PreferencesImpl.this.map
										.put(key, value);
							}
							if (hasListeners) {
								keysModified.add(key);
							}
						}
						// Emptying pending lets the same editor be reused for a later commit.
						this.pending.clear();
					}
					success = SharedPreferencesManager.PreferencesImpl.this
							.writeToFile();
					if (success) {
						PreferencesImpl.this.setLoaded(true);
					}
				}
				if (hasListeners) {
					for (int i = keysModified.size() - 1; i >= 0; i--) {
						String key = keysModified.get(i);
						for (OnChangeListener listener : listeners) {
							if (listener != null) {
								listener
										.onSharedPreferenceChanged(
												SharedPreferencesManager.PreferencesImpl.this,
												key);
							}
						}
					}
				}
				return success;
			}

			@Override
			public Editor putInt(String key, int value) {
				synchronized (this) {
					// Stored as a boxed Integer, so it must be read back with a matching type.
					this.pending.put(key, value);
					return this;
				}
			}

			@Override
			public Editor putFloat(String key, float value) {
				synchronized (this) {
					this.pending.put(key, value);
					return this;
				}
			}

			@Override
			public Editor putBoolean(String key, boolean value) {
				synchronized (this) {
					this.pending.put(key, value);
					return this;
				}
			}

			@Override
			public Editor remove(String key) {
				synchronized (this) {
					this.pending.put(key, this);
					return this;
				}
			}
		}
	}

	public static File createBackupFile(File file) {
		return new File(file.getPath() + ".bak");
	}
}
