// Stand-in for the game server (not the real one): a plain Node.js server on loopback that answers
// what the app sends.
//  - HTTP, for com.utils.ApiCall: GET /chooseServer (reply: Base64 of its JSON, which
//    com.utils.CustomDecoder decodes; it names this server as the socket host and hands over the
//    AES key "encKey"), GET /vipStoreData, GET /thirdPartyAds, POST /botsData, POST /login,
//    POST /updateData, POST /mindiAdsClicks, /mindiAdsImpression, /add_try_more_ads_clicks,
//    /add_try_more_ads_impression, GET /offlinetrack. Bodies come as {"data": <AES text>}.
//  - socket.io (engine.io v4, as socket.io-client 2.x speaks): the client emits "req" with the AES
//    text of {"en":..., "data":{...}}; every answer goes out as "res" with the AES text of
//    {"en":..., "err":false, "data":{...}}, built from the request: config, SP, HB,
//    getPublicTables, JTB (join; the other seats are bots; a private join by table code seats the
//    player at the waiting table of that code, or answers an error), CRT (create a private table
//    that waits for friends, GTI status I with its code), MTPUBLIC (bots fill it and it starts), GTI, GS, PC (a dealt hand;
//    in Hide mode lannetra 1 asks its seat to hide a card), PT (whose turn), SHKM -> HS (the card
//    hidden as hukum), OHC (it opens), MOVE -> TOC (the card played), WOR (a trick's winner), WIN
//    once every hand is empty (when its countdown has run, the next game is dealt at that table to
//    the seats still there; a seat that left has ended the table), CM (chat), GAGIF/SG
//    (gifts), GN (notifications: each player starts with one buddy request, counted to him by NC after
//    SP; DUN removes one and sends the new NC), BL (leave), RJTI (rejoin);
//    any other event is answered with its own name and data. Seats are numbered from 1 (s1..s4,
//    or s1..s6 for 3 decks); the player sits in seat 1, bots fill the others.
//    Cards are "<suit>-<rank>-<deck>", suits S F L K, ranks 2..14.
// The play: bots follow suit; a trick goes to the highest hukum, else the highest card of the led
// suit; the game to the team with more tens (mindis), then more tricks (hands).
// AES: AES/CBC/PKCS5 with an all-zero iv and the UTF-8 bytes of the key, Base64, as com.utils.AES
// and ConnectionController do. Before the app has the key (it gets it from chooseServer) it sends
// and reads plain JSON; this server then answers plain JSON too.
//
// Start: node stubs/server/server.js [port]   (default port 7000, or $PORT; host 127.0.0.1).
// Point the app at it with the system property mindi.server=http://127.0.0.1:<port>.
'use strict';

const http = require('http');
const crypto = require('crypto');
const { URL } = require('url');
const { Server } = require('socket.io');

const HOST = '127.0.0.1';
const PORT = Number(process.argv[2] || process.env.PORT || 7000);
// 16 characters: AES-128.
const KEY = process.env.MINDI_KEY || crypto.randomBytes(8).toString('hex');
const IV = Buffer.alloc(16);

function encrypt(text) {
  const c = crypto.createCipheriv('aes-128-cbc', Buffer.from(KEY, 'utf8'), IV);
  return Buffer.concat([c.update(text, 'utf8'), c.final()]).toString('base64');
}

function decrypt(text) {
  const d = crypto.createDecipheriv('aes-128-cbc', Buffer.from(KEY, 'utf8'), IV);
  return Buffer.concat([d.update(Buffer.from(text, 'base64')), d.final()]).toString('utf8');
}

// Returns [object, wasEncrypted]; plain JSON is what the app sends before it has the key.
function readPayload(text) {
  if (text == null || text === '') return [{}, false];
  if (typeof text === 'object') return [text, false];
  try {
    return [JSON.parse(decrypt(text)), true];
  } catch (e) {
    try {
      return [JSON.parse(text), false];
    } catch (e2) {
      return [{}, false];
    }
  }
}

function baseUrl() {
  return 'http://' + HOST + ':' + PORT;
}

// ---------------------------------------------------------------------------------------------
// HTTP
// ---------------------------------------------------------------------------------------------

function param(req, url, name) {
  return url.searchParams.get(name) || req.headers[name.toLowerCase()] || '';
}

const MORE_GAMES = ['Rummy', 'Teen Patti', 'Call Break'];

function httpReply(pathName, req, url, body) {
  const [data] = readPayload(body.data);
  switch (pathName) {
    case 'chooseServer':
      // Read by ServerChooseCallback after CustomDecoder.decode.
      return { raw: Buffer.from(JSON.stringify({
        m_mode: false, proto: 'http', host: HOST, port: String(PORT), encKey: KEY,
        DeviceType: param(req, url, 'DeviceType'), v: param(req, url, 'v'),
        // Kept by the app as AppData.HttpResponse: the hub reads the video reward and its timer,
        // the More Games screen lists moreGames (n name, i image, pn package, d description).
        game: { video_reward: '500', ads_video_timer: '1', moreGames: MORE_GAMES.map((n, i) => ({
          n, i: baseUrl() + '/more_game_' + (i + 1) + '.png', pn: 'com.example.' + n.toLowerCase().replace(/\W/g, ''), d: n + ' against bots',
        })) },
      }), 'utf8').toString('base64') };
    case 'vipStoreData':
      return { json: { status: 'success', S3_URL: baseUrl() + '/', version: param(req, url, 'version'),
        // Read by VipStoreActivity into modelclass.VipStoreResponse: names are image files under
        // S3_URL; badges come in rows of five.
        data: {
          avatar: [1, 2, 3, 4, 5].map((i) => ({ name: 'vip_avatar_' + i + '.png', chips: 200 * i })),
          badge: [[1, 2, 3, 4, 5].map((i) => ({ name: 'vip_badge_' + i + '.png', chips: 300 * i }))],
          cards: [1, 2, 3].map((i) => ({ name: 'vip_card_' + i + '.png', title: 'Card ' + i, chips: 500 * i })),
          table: [1, 2].map((i) => ({ name: 'vip_table_' + i + '.png', chips: 1000 * i })),
          background: [1, 2].map((i) => ({ name: 'theme_' + i, image: 'vip_theme_' + i + '.png', chips: 800 * i })),
        } } };
    case 'thirdPartyAds':
      return { json: { status: 'success', S3_URL: baseUrl() + '/', data: {} } };
    case 'botsData': {
      // Read by BotDataCallback into Getbotname: {"data":{"bots":[{"un","pp"}]}}.
      const n = Math.max(1, Number(data.count || data.limit || 10));
      const bots = [];
      for (let i = 1; i <= n; i++) bots.push({ un: 'Bot ' + i, pp: '' });
      return { json: { err: 0, data: { bots } } };
    }
    case 'login': {
      // Read by the login callback: err, flag, data.unique_id and data.game_data (or data.Chips).
      const gameData = data.game_data || null;
      const reply = { unique_id: 'u-' + (data.user_id || 'guest'), Chips: 10000 };
      if (gameData) reply.game_data = gameData;
      return { json: { err: 0, flag: true, data: reply } };
    }
    case 'updateData':
      return { json: { err: 0, flag: true, data: { user_id: data.user_id || '' } } };
    case 'mindiAdsClicks':
    case 'mindiAdsImpression':
    case 'add_try_more_ads_clicks':
    case 'add_try_more_ads_impression':
      return { json: { err: 0, data: { id: data.id || '', userId: data.userId || '' } } };
    case 'offlinetrack':
      return { json: { err: 0 } };
    default:
      // The VIP store's item images (S3_URL + name, fetched by Glide and ApiCall.downloadAssets) and
      // the more-games icons: one plain 1x1 PNG for each.
      if (/^(vip|more_game)_[\w.-]+\.png$/.test(pathName)) {
        return { raw: Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==', 'base64') };
      }
      return null;
  }
}

function parseBody(req, text) {
  if (!text) return {};
  const type = String(req.headers['content-type'] || '');
  if (type.includes('json')) {
    try { return JSON.parse(text); } catch (e) { return {}; }
  }
  const out = {};
  new URLSearchParams(text).forEach((v, k) => { out[k] = v; });
  return out;
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const url = new URL(req.url, baseUrl());
    const pathName = url.pathname.replace(/^\/+|\/+$/g, '');
    const body = parseBody(req, Buffer.concat(chunks).toString('utf8'));
    const reply = httpReply(pathName, req, url, body);
    if (reply == null) {
      res.writeHead(404, { 'Content-Type': 'text/plain' });
      res.end('not found');
      return;
    }
    let out;
    if (reply.raw != null) {
      out = reply.raw;
    } else {
      const text = JSON.stringify(reply.json);
      // POSTs that came encrypted are answered encrypted; GETs and plain requests in plain JSON,
      // which the app's decrypt passes through unchanged.
      out = readPayload(body.data)[1] ? encrypt(text) : text;
    }
    log('HTTP', req.method + ' /' + pathName);
    res.writeHead(200, { 'Content-Type': 'text/plain; charset=utf-8' });
    res.end(out);
  });
});

// ---------------------------------------------------------------------------------------------
// socket.io
// ---------------------------------------------------------------------------------------------

const io = new Server(server, { cors: { origin: '*' } });

const SUITS = ['S', 'F', 'L', 'K'];
// How long a table screen has to open before the deal; how long the tables turn a dealt hand (and
// fly a hidden card) before the first turn; a bot's pause before it plays; how long a full trick
// stays on the table before its winner is named.
const OPEN_MS = 3000;
const DEAL_MS = 2000;
const BOT_MS = 300;
const TRICK_MS = 600;
// The next game's countdown (WIN), after which the seats still there are dealt again.
const NEXT_MS = 10000;
const users = new Map();   // socket.id -> { id, name, chips, table }
const tables = new Map();  // t_id -> table
let nextId = 1;

function newId(prefix) {
  return prefix + (Date.now().toString(16)) + (nextId++).toString(16).padStart(4, '0');
}

function send(socket, en, data, extra) {
  const msg = Object.assign({ en, err: false, data: data || {} }, extra || {});
  log('res', en + ' -> ' + (socket.id || ''));
  socket.emit('res', encrypt(JSON.stringify(msg)));
}

function toTable(table, en, data) {
  for (const seat of table.seats) {
    if (seat && seat.socket) send(seat.socket, en, data);
  }
}

function shuffledDeck(decks) {
  const cards = [];
  for (let d = 0; d < decks; d++) {
    for (const s of SUITS) {
      for (let r = 2; r <= 14; r++) cards.push(s + '-' + r + '-' + d);
    }
  }
  for (let i = cards.length - 1; i > 0; i--) {
    const j = crypto.randomInt(i + 1);
    [cards[i], cards[j]] = [cards[j], cards[i]];
  }
  return cards;
}

function seatInfo(table, i) {
  const s = table.seats[i];
  // A seat still waiting for a friend goes out with lock 0 (the table screens seat only lock 1).
  if (!s) return { id: '', name: '', pp: '', gift: '', chips: 0, seat: i + 1, lock: 0 };
  return { id: s.id, name: s.name, pp: '', gift: '', chips: s.chips, seat: i + 1, bot: !s.socket, lock: 1 };
}

function tableInfo(table) {
  const data = {
    t_id: table.id, deck: table.deck, bv: table.bv, mode: table.mode, category: table.category,
    type: table.type, status: table.status, speed: 1, Panelty: 0, link: baseUrl() + '/join?t=' + table.code,
    randomNo: table.code, inviteFrnd: 0, seats: table.seats.length,
  };
  for (let i = 0; i < table.seats.length; i++) data['s' + (i + 1)] = seatInfo(table, i);
  return data;
}

// A private table (CRT) waits for friends: only the creator is seated until MTPUBLIC fills the rest.
function makeTable(req, user, waitForFriends) {
  const deck = Number(req.deck || 1) || 1;
  const table = {
    id: newId('t'), deck, bv: Number(req.bv || 100), mode: req.mode || 'H', category: req.category || 'Classic',
    type: req.type === 'private' ? 'PR' : 'PU', code: req.tblcode || String(crypto.randomInt(100000, 999999)),
    status: 'I', seats: new Array(deck === 3 ? 6 : 4).fill(null), hands: [], turn: 0, trick: [], timer: null,
  };
  table.seats[0] = { id: user.id, name: user.name, chips: user.chips, socket: user.socket };
  if (!waitForFriends) fillBots(table);
  tables.set(table.id, table);
  user.table = table.id;
  return table;
}

function fillBots(table) {
  for (let i = 1; i < table.seats.length; i++) {
    if (!table.seats[i]) table.seats[i] = { id: newId('b'), name: 'Bot ' + i, chips: 10000, socket: null };
  }
}

// The hand in the order the tables sort it (PlayingOnlineActivity.sortCards): suits S F L K, then
// "<rank><deck>" read as one number, highest first. A card the player taps is named by its index
// in this order (SHKM).
function sortHand(hand) {
  const key = (c) => { const [s, r, d] = c.split('-'); return [SUITS.indexOf(s), Number(r + d)]; };
  return hand.sort((a, b) => key(a)[0] - key(b)[0] || key(b)[1] - key(a)[1]);
}

const suitOf = (card) => card.split('-')[0];
const rankOf = (card) => Number(card.split('-')[1]);

function startGame(table) {
  table.status = 'P';
  toTable(table, 'GS', { t_id: table.id, time: 3000 });
  const cards = shuffledDeck(table.deck);
  // 13 cards a seat (the tables show 13 hand cards; 3 decks on 6 seats deal 78 of the 156).
  const per = Math.min(13, Math.floor(cards.length / table.seats.length));
  table.hands = table.seats.map((_, i) => sortHand(cards.slice(i * per, (i + 1) * per)));
  table.played = table.seats.map(() => []);
  // Seats 1, 3, 5 are one team and 2, 4, 6 the other: the tricks (hands) each team took and the
  // tens (mindis) of each suit S F L K in them.
  table.teams = [0, 1].map(() => ({ hands: 0, tens: [0, 0, 0, 0] }));
  // Katte (K): the first card played by a seat that cannot follow the led suit names the hukum.
  // Hide (H): the first seat hides one card; it opens (OHC) when a seat cannot follow the led suit.
  table.hukum = null;
  table.hidden = null;
  table.turn = 0;
  table.trick = [];
  table.seats.forEach((s, i) => {
    const hides = table.mode === 'H' && i === table.turn;
    if (s && s.socket) send(s.socket, 'PC', { t_id: table.id, seat: i + 1, card: table.hands[i], lannetra: hides ? 1 : 0 });
  });
  if (table.mode !== 'H') {
    table.timer = setTimeout(() => giveTurn(table), DEAL_MS);
  } else if (!table.seats[table.turn].socket) {
    table.timer = setTimeout(() => hideCard(table, table.turn, 0), BOT_MS);
  }
}

// SHKM: the seat hides the card at that index of its hand; every seat is told (HS), the hider gets
// the rest of its hand once its card has flown to its place, and the first turn follows.
function hideCard(table, seat, index) {
  const hand = table.hands[seat];
  if (table.status !== 'P' || table.mode !== 'H' || table.hidden || seat !== table.turn || !hand[index]) return false;
  table.hidden = { seat, card: hand.splice(index, 1)[0] };
  toTable(table, 'HS', { t_id: table.id, seat: seat + 1, index });
  table.timer = setTimeout(() => {
    const s = table.seats[seat];
    if (s.socket) send(s.socket, 'PC', { t_id: table.id, seat: seat + 1, card: hand, lannetra: 0 });
    table.timer = setTimeout(() => giveTurn(table), DEAL_MS);
  }, DEAL_MS);
  return true;
}

function giveTurn(table) {
  const seat = table.turn;
  const cs = table.trick.length === 0 ? 'N' : suitOf(table.trick[0].card);
  const cannotFollow = cs !== 'N' && !table.hands[seat].some((c) => suitOf(c) === cs);
  let hs = 0;
  if (table.mode === 'H') {
    // The hidden card opens for a seat that cannot follow suit, or for the hider with nothing else
    // left, and goes back to the hider's hand.
    if (!table.hukum && (cannotFollow || table.hands[seat].length === 0)) {
      const { seat: cseat, card } = table.hidden;
      table.hukum = suitOf(card);
      table.hands[cseat] = sortHand(table.hands[cseat].concat(card));
      toTable(table, 'OHC', { t_id: table.id, seat: seat + 1, cseat: cseat + 1, card, lannetra: table.hukum });
    }
  } else if (!table.hukum && cannotFollow) {
    // Katte: this seat's card will name the hukum.
    hs = 1;
  }
  toTable(table, 'PT', { t_id: table.id, seat: seat + 1, time: 15000, cs, hs });
  const hand = table.hands[seat];
  const s = table.seats[seat];
  if (s && !s.socket) {
    // A bot follows the led suit, else plays a hukum, else its first card, after a short pause.
    const pick = hand.find((c) => suitOf(c) === cs) || hand.find((c) => suitOf(c) === table.hukum) || hand[0];
    table.timer = setTimeout(() => playCard(table, seat, pick), BOT_MS);
  }
}

// The trick goes to the highest hukum in it, else to the highest card of the led suit; of equal
// cards (more decks) the first played.
function trickWinner(trick, hukum) {
  const led = suitOf(trick[0].card);
  const suit = trick.some((p) => suitOf(p.card) === hukum) ? hukum : led;
  let best = null;
  for (const p of trick) {
    if (suitOf(p.card) === suit && (!best || rankOf(p.card) > rankOf(best.card))) best = p;
  }
  return best.seat;
}

function playCard(table, seat, card) {
  if (table.turn !== seat || table.status !== 'P' || (table.mode === 'H' && !table.hidden)) return false;
  const hand = table.hands[seat];
  const i = hand.indexOf(card);
  if (i < 0) return false;
  hand.splice(i, 1);
  table.played[seat].push(card);
  clearTimeout(table.timer);
  table.trick.push({ seat, card });
  const cs = suitOf(table.trick[0].card);
  const toc = { t_id: table.id, seat: seat + 1, id: table.seats[seat].id, card, cs, hs: 0 };
  if (table.mode !== 'H' && !table.hukum && suitOf(card) !== cs) {
    table.hukum = suitOf(card);
    Object.assign(toc, { hs: 1, lannetra: table.hukum });
  }
  toTable(table, 'TOC', toc);
  if (table.trick.length < table.seats.length) {
    table.turn = (seat + 1) % table.seats.length;
    giveTurn(table);
  } else {
    // The full trick stays on the table a moment, then goes to its winner (WOR), who leads next.
    table.timer = setTimeout(() => endTrick(table), TRICK_MS);
  }
  return true;
}

function endTrick(table) {
  const cards = table.trick.map((p) => p.card);
  const winner = trickWinner(table.trick, table.hukum);
  const team = table.teams[winner % 2];
  team.hands++;
  cards.filter((c) => rankOf(c) === 10).forEach((c) => { team.tens[SUITS.indexOf(suitOf(c))]++; });
  // The tables read the winner's seat, his team's tens by suit and its hands so far, and the trick.
  toTable(table, 'WOR', { t_id: table.id, w: winner + 1, m: team.tens, hc: team.hands, card: cards });
  table.trick = [];
  table.turn = winner;
  if (table.hands.some((h) => h.length > 0)) {
    table.timer = setTimeout(() => giveTurn(table), TRICK_MS);
    return;
  }
  table.status = 'I';
  // The game goes to the team with more tens (mindis), or with equal tens to the one with more
  // hands. The round status screen (GameStatus) reads the next game's countdown and both teams,
  // and the tables the cards each seat played.
  const sum = (a) => a.reduce((x, y) => x + y, 0);
  const [a, b] = table.teams;
  const first = sum(a.tens) > sum(b.tens) || (sum(a.tens) === sum(b.tens) && a.hands > b.hands) ? 0 : 1;
  const side = (t) => ({ H: table.teams[t].hands, M: table.teams[t].tens, users: table.seats
    .filter((_, i) => i % 2 === t).map((s) => ({ id: s.id, name: s.name, pp: '' })) });
  const played = {};
  table.seats.forEach((_, i) => { played['s' + (i + 1)] = table.played[i]; });
  toTable(table, 'WIN', { t_id: table.id, time: NEXT_MS, W: side(first), L: side(1 - first), C: played });
  table.timer = setTimeout(() => startGame(table), NEXT_MS);
}

function leave(user) {
  const table = tables.get(user.table);
  if (!table) return;
  clearTimeout(table.timer);
  tables.delete(table.id);
  user.table = null;
}

function onReq(socket, text) {
  const [msg] = readPayload(text);
  const en = msg.en;
  const data = msg.data || {};
  const user = users.get(socket.id);
  log('req', en + ' <- ' + socket.id);
  switch (en) {
    case 'config':
      send(socket, 'config', { IMAGE_BASE_URL: baseUrl() + '/', GAME_POINT: 10, WIN_POINT: 20, TIMEOUT_COUNT: 3,
        PR_Penalty: 0, det: data.det || 'android' });
      break;
    case 'SP':
      user.name = data.un || 'Guest';
      user.chips = Number(data.chips || 0);
      send(socket, 'SP', { _id: user.id, un: user.name, chips: user.chips, pp: '', det: data.det || 'android',
        v_no: data.v_no || '', reconnect: false });
      send(socket, 'NC', { cnt: user.notes.length });
      break;
    case 'HB':
      send(socket, 'HB', {});
      break;
    case 'getPublicTables': {
      const deck = Number(data.deck || 1);
      const list = [100, 500, 1000].map((bv, i) => ({ _id: 'p' + deck + (data.mode || 'H') + i, category: 'Classic',
        mode: data.mode || 'H', isBotTable: 1, bv, n_deck: deck, count: i + 1 }));
      send(socket, 'getPublicTables', { list });
      break;
    }
    case 'CRT': {
      // Create a private table: its code (randomNo) is what the creator shares.
      leave(user);
      const table = makeTable(Object.assign({}, data, { type: 'private' }), user, true);
      send(socket, 'GTI', tableInfo(table));
      break;
    }
    case 'MTPUBLIC': {
      // The waiting private table is opened to the public: bots take the free seats and it starts.
      const table = tables.get(user.table);
      send(socket, 'MTPUBLIC', { t_id: table ? table.id : '' });
      if (table && table.status === 'I') {
        fillBots(table);
        table.type = 'PU';
        toTable(table, 'GTI', tableInfo(table));
        setTimeout(() => startGame(table), OPEN_MS);
      }
      break;
    }
    case 'JTB': {
      if (data.type === 'private') {
        // Join a waiting private table by its code.
        const table = [...tables.values()].find((t) => t.type === 'PR' && t.status === 'I' && t.code === String(data.tblcode || ''));
        const free = table ? table.seats.indexOf(null) : -1;
        if (free < 0) {
          send(socket, 'JTB', { tblcode: data.tblcode || '' }, { err: true, title: 'Invalid Code',
            msg: 'No table is waiting with this code.' });
          break;
        }
        if (user.table !== table.id) leave(user);
        table.seats[free] = { id: user.id, name: user.name, chips: user.chips, socket };
        user.table = table.id;
        send(socket, 'JTB', { t_id: table.id, tid: data.tid || '', index: data.index || 1 });
        toTable(table, 'GTI', tableInfo(table));
        break;
      }
      leave(user);
      const table = makeTable(data, user);
      send(socket, 'JTB', { t_id: table.id, tid: data.tid || data.t_id || '', index: data.index || 1 });
      send(socket, 'GTI', tableInfo(table));
      // the table screen opens on GTI before the deal starts
      setTimeout(() => startGame(table), OPEN_MS);
      break;
    }
    case 'RJTI': {
      const table = tables.get(data.t_id) || tables.get(user.table);
      if (table) {
        table.seats[0].socket = socket;
        send(socket, 'RJTI', tableInfo(table));
        send(socket, 'GTI', tableInfo(table));
        if (table.status === 'P') send(socket, 'PC', { t_id: table.id, seat: 1, card: table.hands[0], lannetra: 0 });
      } else {
        send(socket, 'RJTI', { t_id: data.t_id || '' }, { err: true, title: 'Table', msg: 'This table is over.' });
      }
      break;
    }
    case 'SHKM': {
      // Hide mode: the card at that index of the hand becomes the hidden hukum.
      const table = tables.get(data.t_id) || tables.get(user.table);
      if (!table || !hideCard(table, Number(data.s_no) - 1, Number(data.index))) {
        send(socket, 'SHKM', data, { err: true, title: 'Hukum', msg: 'Not your card to hide.' });
      }
      break;
    }
    case 'MOVE': {
      const table = tables.get(data.t_id) || tables.get(user.table);
      if (!table || !playCard(table, Number(data.s_no) - 1, data.card)) {
        send(socket, 'MOVE', data, { err: true, title: 'Move', msg: 'Not your turn or not your card.' });
      }
      break;
    }
    case 'CM': {
      const table = tables.get(user.table);
      const chat = { uid: data.uid || user.id, rid: data.rid || '', msg: data.msg || '', type: data.type || 'public',
        s_id: user.id, s_name: user.name, seat: 1 };
      if (table) toTable(table, 'CM', chat); else send(socket, 'CM', chat);
      break;
    }
    case 'GAGIF':
      send(socket, 'GAGIF', [{ CategoryName: 'GIF', Gifts: [1, 2, 3].map((i) => ({ GiftId: 'g' + i,
        GiftImage: 'gift' + i + '.png', GiftPrice: String(i * 100) })) }]);
      break;
    case 'GN':
      send(socket, 'GN', user.notes);
      break;
    case 'DUN':
      user.notes = user.notes.filter((n) => n.nid !== data.nid);
      send(socket, 'DUN', data);
      send(socket, 'NC', { cnt: user.notes.length });
      break;
    case 'SG': {
      const table = tables.get(user.table);
      const gift = { sid: data.uid || user.id, rid: data.rid || '', GiftId: data.giftid || '', type: data.type || '',
        GiftImage: (data.giftid || 'gift') + '.png', msg: user.name + ' sent a gift' };
      if (table) toTable(table, 'SG', gift); else send(socket, 'SG', gift);
      break;
    }
    case 'BL': {
      // Answered once, while the player is at the table (the screen asks again on the answer).
      const table = tables.get(data.t_id) || tables.get(user.table);
      if (table) {
        send(socket, 'BL', { t_id: data.t_id || '', seat: data.s_no, id: data.id || user.id });
        leave(user);
      }
      break;
    }
    default:
      // Answered with its own name and the data it came with.
      send(socket, en || 'ERROR', data);
  }
}

io.on('connection', (socket) => {
  users.set(socket.id, { id: newId('u'), name: 'Guest', chips: 0, table: null, socket,
    notes: [{ mt: 'buddy', id: newId('u'), name: 'Ravi', pp: '', nid: newId('n') }] });
  log('connect', socket.id);
  socket.on('req', (text) => {
    try {
      onReq(socket, text);
    } catch (e) {
      log('error', String(e && e.stack || e));
      send(socket, 'ERROR', {}, { err: true, msg: 'Server error' });
    }
  });
  socket.on('disconnect', () => {
    const user = users.get(socket.id);
    if (user) leave(user);
    users.delete(socket.id);
  });
});

function log(kind, text) {
  if (!process.env.MINDI_QUIET) console.log('[' + kind + '] ' + text);
}

server.listen(PORT, HOST, () => {
  // Tests wait for this line before they talk to the server.
  console.log('LISTENING ' + baseUrl());
});
