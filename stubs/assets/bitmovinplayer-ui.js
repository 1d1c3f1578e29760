/*
 * Plain stand-in for the player's web UI script (the maker's own outside code, which cannot be
 * had here), with only what the bridge and the page need of each other: the bridge evaluates
 * fireEvent(name, json) and requestUiSizes(); the page calls the object bound as "Android"
 * (JsBridgeInterface): uiReady, setUiSizes, play, pause, seek, getDuration, getCurrentTime,
 * isPlaying. Controls: a play/pause button, a seek bar and "current / duration" along the bottom.
 */
var ui = { playing: false, time: 0, duration: 0, dragging: false };

function formatTime(s) {
  s = isFinite(s) && s > 0 ? Math.floor(s) : 0;
  var m = Math.floor(s / 60), r = s % 60;
  return m + ':' + (r < 10 ? '0' : '') + r;
}

function render() {
  var button = document.getElementById('play'), seek = document.getElementById('seek');
  if (!button) return;
  button.textContent = ui.playing ? 'Pause' : 'Play';
  button.className = ui.playing ? 'playing' : 'paused';
  seek.max = ui.duration > 0 && isFinite(ui.duration) ? ui.duration : 0;
  if (!ui.dragging) seek.value = ui.time;
  document.getElementById('time').textContent = formatTime(ui.time) + ' / ' + formatTime(ui.duration);
}

/** Reads the player's state through the bridge (on load, on a loaded source, after a seek). */
function refresh() {
  ui.duration = Android.getDuration();
  ui.time = Android.getCurrentTime();
  ui.playing = Android.isPlaying();
  render();
}

/** Called by the bridge as fireEvent('onPlay', '{"jvmType":"...","time":1.0}'). */
function fireEvent(name, json) {
  var event = json ? JSON.parse(json) : {};
  if (typeof event.time === 'number') ui.time = event.time;
  if (name === 'onPlay') ui.playing = true;
  else if (name === 'onPaused') ui.playing = false;
  else if (name === 'onPlaybackFinished') { ui.playing = false; ui.duration = Android.getDuration(); ui.time = ui.duration; }
  else if (name === 'onSourceLoaded' || name === 'onReady' || name === 'onSeeked') { refresh(); return; }
  else if (name === 'onTimeChanged') ui.duration = Android.getDuration();
  render();
}

/** Called by the bridge after uiReady: answers with the UI container's size in CSS pixels. */
function requestUiSizes() {
  var box = document.getElementById('ui').getBoundingClientRect();
  Android.setUiSizes(box.width, box.height);
}

document.addEventListener('DOMContentLoaded', function () {
  document.body.innerHTML = '<div id="ui"><div id="bar"><button id="play" type="button"></button>'
    + '<input id="seek" type="range" min="0" max="0" step="any" value="0"><span id="time"></span></div></div>';
  var seek = document.getElementById('seek');
  document.getElementById('play').onclick = function () { if (ui.playing) Android.pause(); else Android.play(); };
  seek.oninput = function () { ui.dragging = true; ui.time = Number(seek.value); render(); };
  seek.onchange = function () { ui.dragging = false; Android.seek(Number(seek.value)); };
  refresh();
  Android.uiReady();
});
