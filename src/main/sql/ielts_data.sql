-- The bundled database, ielts_data.db. The build runs this script through sqlite3 and packs the
-- result as an asset; DatabaseHelper copies it onto the device and DatabaseAdapter reads it.
-- All content here is written for this app.

-- Test questions, read in Id order: test t (day position t, from 0) shows rows 10t+1 to 10t+10.
-- Part 1 lists tests 0-4, part 2 tests 5-9 and part 3 tests 10-14. answer repeats the right option.
CREATE TABLE question (Id INTEGER PRIMARY KEY, test_number INTEGER, question TEXT,
    optiona TEXT, optionb TEXT, optionc TEXT, optiond TEXT, answer TEXT);
INSERT INTO question (test_number, question, optiona, optionb, optionc, optiond, answer) VALUES
(1, 'She ___ to the library every Saturday.', 'go', 'goes', 'going', 'gone', 'goes'),
(1, 'By the time we arrived, the film ___.', 'starts', 'has started', 'had started', 'will start', 'had started'),
(1, 'If I ___ more time, I would learn Japanese.', 'have', 'had', 'will have', 'having', 'had'),
(1, 'The report ___ by the committee last week.', 'approved', 'was approved', 'is approving', 'has approve', 'was approved'),
(1, 'He has lived in Leeds ___ 2015.', 'for', 'since', 'from', 'during', 'since'),
(1, 'There isn''t ___ milk left in the fridge.', 'some', 'many', 'any', 'few', 'any'),
(1, 'This is the ___ book I have ever read.', 'more interesting', 'most interesting', 'interestingest', 'much interesting', 'most interesting'),
(1, 'I look forward to ___ from you.', 'hear', 'hearing', 'heard', 'be heard', 'hearing'),
(1, 'Neither the teacher nor the students ___ ready.', 'was', 'were', 'is being', 'has', 'were'),
(1, 'She asked me where I ___.', 'live', 'lived', 'am living', 'do live', 'lived'),
(2, 'We ___ dinner when the phone rang.', 'had', 'were having', 'have had', 'are having', 'were having'),
(2, 'Unless it ___, we will walk to the station.', 'rains', 'rained', 'will rain', 'raining', 'rains'),
(2, 'The city ___ many changes over the last decade.', 'saw', 'has seen', 'sees', 'had see', 'has seen'),
(2, 'He suggested ___ a taxi.', 'take', 'to take', 'taking', 'took', 'taking'),
(2, 'The museum, ___ opened in 1900, is very popular.', 'that', 'which', 'who', 'what', 'which'),
(2, 'I wish I ___ harder at school.', 'study', 'studied', 'had studied', 'would study', 'had studied'),
(2, 'She is used to ___ early.', 'get up', 'getting up', 'got up', 'gets up', 'getting up'),
(2, 'Hardly ___ home when it started to snow.', 'I had got', 'had I got', 'I got', 'did I got', 'had I got'),
(2, 'A number of students ___ absent today.', 'is', 'are', 'was', 'has been', 'are'),
(2, 'You ___ wear a uniform; it is optional.', 'mustn''t', 'don''t have to', 'can''t', 'shouldn''t to', 'don''t have to'),
(3, 'Water ___ at 100 degrees Celsius.', 'boil', 'boils', 'is boiling', 'boiled', 'boils'),
(3, 'They ___ married for ten years next June.', 'are', 'will be', 'will have been', 'have been', 'will have been'),
(3, 'He denied ___ the window.', 'break', 'to break', 'breaking', 'broke', 'breaking'),
(3, 'The more you practise, the ___ you become.', 'good', 'better', 'best', 'more good', 'better'),
(3, 'It''s time we ___ home.', 'go', 'went', 'gone', 'going', 'went'),
(3, 'I''d rather you ___ smoke here.', 'don''t', 'didn''t', 'won''t', 'not', 'didn''t'),
(3, 'She speaks English ___ than her brother.', 'fluent', 'more fluently', 'most fluently', 'fluentlier', 'more fluently'),
(3, 'The bridge ___ at the moment.', 'is repaired', 'is being repaired', 'repairs', 'has repairing', 'is being repaired'),
(3, 'Not only ___ late, but he also forgot his ticket.', 'he was', 'was he', 'he is', 'did he was', 'was he'),
(3, 'He must ___ the bus; he isn''t here yet.', 'miss', 'have missed', 'missing', 'to miss', 'have missed'),
(4, 'The data ___ collected over two years.', 'were', 'was being', 'has', 'is having', 'were'),
(4, 'I have never seen ___ beautiful sunset.', 'so', 'such a', 'such', 'so a', 'such a'),
(4, 'She left the room without ___ a word.', 'say', 'to say', 'saying', 'said', 'saying'),
(4, 'If he had left earlier, he ___ the train.', 'would catch', 'will catch', 'would have caught', 'caught', 'would have caught'),
(4, 'Each of the rooms ___ a private bathroom.', 'have', 'has', 'are having', 'were', 'has'),
(4, 'We need someone ___ can speak French.', 'which', 'who', 'whom', 'whose', 'who'),
(4, 'The news ___ surprising.', 'were', 'was', 'are', 'have been', 'was'),
(4, 'He is one of the few people ___ opinion I trust.', 'who', 'whom', 'whose', 'which', 'whose'),
(4, 'It is essential that every student ___ the form.', 'completes', 'complete', 'completed', 'will complete', 'complete'),
(4, 'The population of the town ___ rapidly since 2000.', 'grows', 'grew', 'has grown', 'is grow', 'has grown'),
(5, '___ the rain, the match went ahead.', 'Although', 'Despite', 'Even', 'However', 'Despite'),
(5, 'She apologised ___ being late.', 'for', 'of', 'about', 'to', 'for'),
(5, 'I can''t get used ___ on the left.', 'to drive', 'driving', 'to driving', 'drive', 'to driving'),
(5, 'He was made ___ the whole essay again.', 'write', 'to write', 'writing', 'written', 'to write'),
(5, 'Rarely ___ such a talented pianist.', 'I have heard', 'have I heard', 'I heard', 'heard I', 'have I heard'),
(5, 'The manager, along with her team, ___ attending.', 'are', 'is', 'were', 'have been', 'is'),
(5, 'By next year, she ___ her degree.', 'finishes', 'will finish', 'will have finished', 'has finished', 'will have finished'),
(5, 'I''d like ___ the results as soon as possible.', 'know', 'to know', 'knowing', 'known', 'to know'),
(5, 'He spoke so quietly that ___ heard him.', 'somebody', 'anybody', 'hardly anyone', 'everyone', 'hardly anyone'),
(5, 'The film was ___ boring that we left early.', 'such', 'so', 'too', 'very', 'so'),
(6, 'The results were ___ than expected.', 'worse', 'worst', 'more bad', 'badder', 'worse'),
(6, 'Scientists have found ___ evidence of water on the planet.', 'an', 'a', 'the some', 'some', 'some'),
(6, 'The committee ___ its decision tomorrow.', 'announce', 'will announce', 'announced', 'has announced', 'will announce'),
(6, 'She''d prefer ___ at home tonight.', 'stay', 'to stay', 'staying', 'stayed', 'to stay'),
(6, 'This is the house ___ I grew up.', 'which', 'where', 'that', 'when', 'where'),
(6, 'Had I known, I ___ you.', 'would tell', 'will tell', 'would have told', 'told', 'would have told'),
(6, 'The number of cars ___ increasing every year.', 'are', 'is', 'were', 'have', 'is'),
(6, 'You had better ___ a doctor.', 'see', 'to see', 'seeing', 'saw', 'see'),
(6, 'He is said ___ very rich.', 'be', 'to be', 'being', 'been', 'to be'),
(6, 'The children ___ by their grandmother while their parents were away.', 'looked after', 'were looked after', 'were looking after', 'had look after', 'were looked after'),
(7, 'The longer the essay, the ___ it takes to mark.', 'long', 'longer', 'longest', 'more long', 'longer'),
(7, 'He could ___ the exam if he had studied.', 'pass', 'have passed', 'passed', 'passing', 'have passed'),
(7, 'A lot of progress ___ made this year.', 'have been', 'has been', 'were', 'are', 'has been'),
(7, 'Let''s meet ___ Monday morning.', 'in', 'at', 'on', 'by', 'on'),
(7, 'The shop is open ___ 9 a.m. to 6 p.m.', 'since', 'between', 'from', 'at', 'from'),
(7, 'She was born ___ 1998.', 'on', 'at', 'in', 'by', 'in'),
(7, 'He is responsible ___ the budget.', 'of', 'for', 'about', 'with', 'for'),
(7, 'This result depends ___ many factors.', 'of', 'from', 'on', 'at', 'on'),
(7, 'The price ___ petrol rose sharply.', 'for', 'of', 'in', 'on', 'of'),
(7, 'There has been a rise ___ unemployment.', 'of', 'in', 'on', 'at', 'in'),
(8, 'I am not interested ___ politics.', 'on', 'about', 'in', 'for', 'in'),
(8, 'The train arrived ___ time, not a minute late.', 'in', 'on', 'at', 'by', 'on'),
(8, 'She is good ___ mathematics.', 'in', 'on', 'at', 'for', 'at'),
(8, 'The figure fell ___ 20 percent, from 50 to 30.', 'to', 'by', 'at', 'of', 'by'),
(8, 'The number of visitors rose ___ 500 in 2010 to 800 in 2020.', 'from', 'since', 'at', 'by', 'from'),
(8, 'He succeeded ___ passing the exam.', 'to', 'in', 'on', 'at', 'in'),
(8, 'We were surprised ___ the result.', 'at', 'on', 'for', 'of', 'at'),
(8, 'The meeting was postponed ___ next week.', 'until', 'since', 'during', 'while', 'until'),
(8, 'The chart compares the sales ___ three companies.', 'to', 'of', 'with', 'for', 'of'),
(8, 'She insisted ___ paying for dinner.', 'to', 'in', 'on', 'for', 'on'),
(9, 'The museum is close ___ the station.', 'of', 'to', 'from', 'at', 'to'),
(9, 'Students should apply ___ the scholarship early.', 'to', 'for', 'on', 'at', 'for'),
(9, 'He has been ill ___ a week.', 'since', 'for', 'during', 'from', 'for'),
(9, 'The plan was approved ___ a large majority.', 'with', 'by', 'of', 'from', 'by'),
(9, 'The two graphs differ ___ several ways.', 'on', 'in', 'at', 'by', 'in'),
(9, 'I agree ___ you completely.', 'to', 'on', 'with', 'for', 'with'),
(9, 'The level remained stable ___ the whole period.', 'while', 'throughout', 'since', 'until', 'throughout'),
(9, 'She arrived ___ the airport at midnight.', 'in', 'to', 'at', 'on', 'at'),
(9, 'He took part ___ the competition.', 'on', 'at', 'in', 'for', 'in'),
(9, 'Cities account ___ most energy use.', 'of', 'for', 'to', 'on', 'for'),
(10, 'The bus was full, ___ we walked.', 'because', 'so', 'although', 'unless', 'so'),
(10, '___ he was tired, he kept working.', 'Because', 'Although', 'Despite', 'So', 'Although'),
(10, 'The figures rose, ___ then fell sharply.', 'and', 'but', 'or', 'so', 'but'),
(10, 'She studied hard; ___, she failed the test.', 'therefore', 'however', 'moreover', 'because', 'however'),
(10, 'Take an umbrella ___ it rains.', 'in case', 'so that', 'unless', 'although', 'in case'),
(10, 'The car is cheap; ___, it uses little fuel.', 'however', 'in addition', 'instead', 'otherwise', 'in addition'),
(10, 'He left early ___ catch the first train.', 'so as to', 'so that', 'because', 'in case', 'so as to'),
(10, '___ the weather was bad, the flight left on time.', 'In spite of', 'Even though', 'Because of', 'Due', 'Even though'),
(10, 'We can go by bus ___ by train.', 'nor', 'either', 'or', 'but', 'or'),
(10, 'The flight was delayed ___ fog.', 'because', 'due to', 'although', 'since', 'due to'),
(11, '___ to the report, crime has fallen.', 'Owing', 'Thanks', 'According', 'Due', 'According'),
(11, 'The project failed ___ a lack of money.', 'because of', 'although', 'so that', 'despite', 'because of'),
(11, 'I will call you ___ I arrive.', 'as soon as', 'until', 'so that', 'unless', 'as soon as'),
(11, '___, the results show a clear trend.', 'On the whole', 'On the contrary', 'In case', 'Even so', 'On the whole'),
(11, 'Sales rose in spring, ___ they fell in autumn.', 'whereas', 'because', 'so', 'unless', 'whereas'),
(11, 'The theory is simple; ___, it is hard to test.', 'nevertheless', 'therefore', 'for example', 'since', 'nevertheless'),
(11, 'Prices rose. ___, demand fell.', 'As a result', 'Although', 'Unless', 'Whereas', 'As a result'),
(11, 'He works hard, ___ his sister does not.', 'as', 'while', 'because', 'so', 'while'),
(11, 'The survey was small, ___ its findings are limited.', 'so', 'but', 'although', 'unless', 'so'),
(11, '___ you finish early, you may leave.', 'Unless', 'If', 'Although', 'Despite', 'If'),
(12, 'A synonym of "rapid" is ___.', 'slow', 'quick', 'steady', 'calm', 'quick'),
(12, 'The opposite of "increase" is ___.', 'rise', 'grow', 'decrease', 'expand', 'decrease'),
(12, 'A person who studies the past is a ___.', 'historian', 'geologist', 'biologist', 'linguist', 'historian'),
(12, 'To "postpone" means to ___.', 'cancel', 'delay', 'repeat', 'finish', 'delay'),
(12, '"Significant" most nearly means ___.', 'important', 'small', 'strange', 'recent', 'important'),
(12, 'A place where planes land is an ___.', 'harbour', 'airport', 'station', 'depot', 'airport'),
(12, 'To "reduce" something is to make it ___.', 'bigger', 'smaller', 'older', 'cleaner', 'smaller'),
(12, 'Something "obsolete" is ___.', 'new', 'out of date', 'expensive', 'popular', 'out of date'),
(12, 'A "drought" is a long period without ___.', 'wind', 'rain', 'sun', 'snow', 'rain'),
(12, 'To "commute" is to ___ regularly to work.', 'sleep', 'travel', 'write', 'cook', 'travel'),
(13, 'A "fluctuation" is a change that goes ___.', 'up and down', 'only up', 'only down', 'nowhere', 'up and down'),
(13, '"Urban" refers to the ___.', 'countryside', 'city', 'sea', 'mountains', 'city'),
(13, 'A "scholarship" pays for a student''s ___.', 'holiday', 'education', 'house', 'car', 'education'),
(13, 'To "deteriorate" is to become ___.', 'better', 'worse', 'bigger', 'faster', 'worse'),
(13, '"Approximately" means ___.', 'exactly', 'roughly', 'never', 'always', 'roughly'),
(13, 'Someone "reluctant" is ___.', 'eager', 'unwilling', 'happy', 'angry', 'unwilling'),
(13, 'A "graduate" has completed a ___.', 'degree', 'journey', 'meal', 'race', 'degree'),
(13, 'To "estimate" is to ___.', 'guess roughly', 'measure exactly', 'forget', 'hide', 'guess roughly'),
(13, '"Sustainable" energy can be used ___.', 'once', 'for a long time', 'only at night', 'never', 'for a long time'),
(13, 'The "majority" is ___.', 'the smaller part', 'the larger part', 'the middle', 'nothing', 'the larger part'),
(14, 'A "decade" is ___ years.', 'five', 'ten', 'twenty', 'a hundred', 'ten'),
(14, 'To "illustrate" a point is to ___ it.', 'hide', 'explain with examples', 'deny', 'forget', 'explain with examples'),
(14, '"Affordable" prices are ___.', 'too high', 'low enough to pay', 'secret', 'rising', 'low enough to pay'),
(14, 'An "outcome" is a ___.', 'result', 'reason', 'question', 'rule', 'result'),
(14, 'To "emphasise" is to ___.', 'stress', 'ignore', 'reduce', 'delay', 'stress'),
(14, 'A "peak" is the ___ point.', 'lowest', 'highest', 'first', 'last', 'highest'),
(14, '"Consecutive" years come ___.', 'one after another', 'at random', 'every ten years', 'never', 'one after another'),
(14, 'To "acquire" something is to ___ it.', 'lose', 'get', 'sell', 'break', 'get'),
(14, 'Someone "diligent" is ___.', 'lazy', 'hard-working', 'late', 'rude', 'hard-working'),
(14, 'A "survey" collects ___.', 'opinions or facts', 'money', 'food', 'tickets', 'opinions or facts'),
(15, '"Inevitable" means ___.', 'avoidable', 'certain to happen', 'unlikely', 'pleasant', 'certain to happen'),
(15, 'To "plummet" is to fall ___.', 'slowly', 'sharply', 'slightly', 'never', 'sharply'),
(15, 'A "trend" is a general ___.', 'direction of change', 'single event', 'mistake', 'price', 'direction of change'),
(15, '"Remote" areas are ___.', 'crowded', 'far from towns', 'modern', 'noisy', 'far from towns'),
(15, 'To "comply" with a rule is to ___ it.', 'break', 'obey', 'write', 'change', 'obey'),
(15, '"Temporary" work lasts ___.', 'for ever', 'a short time', 'all life', 'no time', 'a short time'),
(15, 'To "fund" a project is to ___ it.', 'pay for', 'stop', 'judge', 'copy', 'pay for'),
(15, '"Dense" traffic is ___.', 'light', 'heavy', 'fast', 'quiet', 'heavy'),
(15, 'An "obstacle" is something that ___.', 'helps', 'blocks progress', 'feeds', 'shines', 'blocks progress'),
(15, '"Proficient" means ___.', 'skilled', 'beginning', 'bored', 'absent', 'skilled');

-- Essays: title and text.
CREATE TABLE essay (_id INTEGER PRIMARY KEY, title TEXT, content TEXT);
INSERT INTO essay (title, content) VALUES
('Technology and the family',
 'Some people think that modern technology brings families closer, while others believe it pushes them apart. Discuss both views and give your opinion.

It is often said that phones and computers keep relatives in touch across great distances. A grandmother in one country can see her grandchildren every evening through a video call, and families share photographs within seconds. In this sense technology clearly brings people together.

On the other hand, the same devices can divide people who live under one roof. Parents and children may sit in the same room while each looks at a separate screen, and meals pass without conversation.

In my view, technology itself is neutral. Families that agree on times without screens enjoy its benefits without losing the time they spend together.'),
('Studying abroad',
 'More and more students choose to study in another country. What are the advantages and disadvantages of this trend?

Studying abroad gives young people a new language, independence and a wider view of the world. Employers often value graduates who have adapted to a foreign culture.

However, the costs are high. Fees and living expenses can put families into debt, and some students feel lonely far from home. Their home countries may also lose talented people who never return.

Overall, the advantages outweigh the drawbacks for students who prepare well and who have financial support.'),
('Public transport in cities',
 'Governments should spend more money on public transport than on building new roads. To what extent do you agree?

Cities around the world suffer from traffic jams and polluted air. New roads tend to fill with more cars within a few years, so they rarely solve the problem for long.

Buses, trams and trains move many more people in the same space. When they are frequent and cheap, drivers leave their cars at home, which reduces both congestion and emissions.

Roads still matter for deliveries and for rural areas, but in cities I strongly agree that public transport deserves the larger share of spending.'),
('Working from home',
 'Working from home is becoming common. Do the advantages of this outweigh the disadvantages?

Workers who stay at home save hours of travel each week and can organise their day around their families. Companies save on office space.

Yet something is lost. New employees learn less when they cannot watch experienced colleagues, and some people find it hard to stop working when the office is also the living room.

A mix of home and office days seems to offer the best of both, so on balance the advantages are greater.');

-- Writing task 1 topics: name, question, sample answer (solution) and the raw resource that holds
-- the topic's graph (image).
CREATE TABLE writing_task1 (id INTEGER PRIMARY KEY, name TEXT, question TEXT, solution TEXT, image TEXT);
INSERT INTO writing_task1 (name, question, solution, image) VALUES
('Bus passengers in a city',
 'The chart shows the number of bus passengers in a city from 2000 to 2020. Summarise the information by selecting and reporting the main features, and make comparisons where relevant.',
 'The chart illustrates how many people used the city''s buses over twenty years.

Overall, passenger numbers rose steadily, with the fastest growth after 2010.

In 2000 about two million journeys were made. This figure increased gradually to around three million in 2010 and then climbed sharply, reaching almost five million by 2020.',
 'graph1'),
('Household spending',
 'The chart compares how households in one country spent their income in 1990 and 2020. Summarise the information by selecting and reporting the main features.',
 'The chart compares the share of household income spent on different items in two years.

Overall, housing took a much larger share in 2020, while food became less important.

In 1990 food accounted for about a third of spending, but by 2020 it had fallen to roughly a fifth. Housing, by contrast, rose from a quarter to nearly two fifths of the budget.',
 'graph2'),
('Water use by sector',
 'The chart shows water use in agriculture, industry and homes in three regions. Summarise the information by selecting and reporting the main features.',
 'The chart shows how water is used in three regions.

Overall, agriculture is the largest user in every region, although its share varies widely.

In the first region farming uses around 80 percent of all water, compared with about half in the third region, where industry takes a much larger share.',
 'graph3');

-- Writing task 2 topics: name, question and sample answer (solution).
CREATE TABLE writing_task2 (id INTEGER PRIMARY KEY, name TEXT, question TEXT, solution TEXT);
INSERT INTO writing_task2 (name, question, solution) VALUES
('Sport at school',
 'Some people believe that sport should be compulsory at school. Others think students should choose their own activities. Discuss both views and give your opinion.',
 'Many schools make sport part of every timetable, while others leave it to the students.

Supporters of compulsory sport argue that regular exercise protects health and teaches teamwork. Opponents reply that forcing reluctant students onto a field can make them hate exercise for life.

I believe schools should require some physical activity but let students choose which one, so that each finds something they enjoy.'),
('Advertising to children',
 'Advertising aimed at children should be banned. To what extent do you agree or disagree?',
 'Children see thousands of advertisements every year, many for sweets and toys.

Young children cannot always tell an advertisement from a programme, so they are easily persuaded. This puts pressure on parents and can encourage unhealthy eating.

A complete ban may be difficult to enforce online, but I largely agree that advertising aimed at young children should be strictly limited.'),
('Older workers',
 'In many countries people are working until a later age. Is this a positive or negative development?',
 'Life expectancy has risen, and many people now work well into their sixties.

Older workers bring experience and can train younger colleagues, and staying active is good for their health. On the other hand, they may block promotions for younger staff.

Overall, I see this as a positive development as long as older people can choose when to retire.');

-- IELTS words: keyword, part of speech, definition and an example sentence.
CREATE TABLE ielts_word (id INTEGER PRIMARY KEY, keyword TEXT, part_of_speech TEXT, definition TEXT, example TEXT);
INSERT INTO ielts_word (keyword, part_of_speech, definition, example) VALUES
('abundant', 'adjective', 'existing in large amounts', 'The region has abundant supplies of fresh water.'),
('advocate', 'verb', 'to publicly support an idea or plan', 'Many doctors advocate a diet rich in vegetables.'),
('decline', 'noun', 'a gradual fall in amount or quality', 'The chart shows a decline in car sales after 2015.'),
('enhance', 'verb', 'to improve the quality of something', 'Good lighting can enhance a small room.'),
('feasible', 'adjective', 'possible to do', 'Building a bridge here is not feasible.'),
('hypothesis', 'noun', 'an idea that is tested by research', 'The experiment supported the hypothesis.');

-- Idioms: keyword (Base64 of the UTF-8 phrase, which DatabaseAdapter decodes; the plain phrase
-- stands in the comment beside it), definition and examples.
CREATE TABLE idioms_new (id INTEGER PRIMARY KEY, keyword TEXT, definition TEXT, examples TEXT);
INSERT INTO idioms_new (keyword, definition, examples) VALUES
('YSBwaWVjZSBvZiBjYWtl', 'something very easy', 'The reading test was a piece of cake.'), -- a piece of cake
('YnJlYWsgdGhlIGljZQ==', 'to make people feel relaxed when they first meet', 'The teacher told a joke to break the ice.'), -- break the ice
('aGl0IHRoZSBib29rcw==', 'to study hard', 'I have to hit the books before the exam.'), -- hit the books
('b25jZSBpbiBhIGJsdWUgbW9vbg==', 'very rarely', 'We eat out once in a blue moon.'), -- once in a blue moon
('dW5kZXIgdGhlIHdlYXRoZXI=', 'feeling ill', 'She stayed at home because she was under the weather.'), -- under the weather
('b24gdGhlIHNhbWUgcGFnZQ==', 'in agreement', 'Let us make sure the whole team is on the same page.'); -- on the same page

-- Phrasal verbs: keyword (Base64 of the UTF-8 phrase, which DatabaseAdapter decodes; the plain phrase
-- stands in the comment beside it), definition and examples.
CREATE TABLE phrasalverb_new (id INTEGER PRIMARY KEY, keyword TEXT, definition TEXT, examples TEXT);
INSERT INTO phrasalverb_new (keyword, definition, examples) VALUES
('Y2Fycnkgb3V0', 'to do or complete a task', 'The researchers carried out a survey of 500 people.'), -- carry out
('Z2l2ZSB1cA==', 'to stop doing something', 'He gave up smoking last year.'), -- give up
('bG9vayBhZnRlcg==', 'to take care of someone or something', 'Nurses look after patients.'), -- look after
('cHV0IG9mZg==', 'to delay until later', 'They put off the meeting until Friday.'), -- put off
('c2V0IHVw', 'to start a business or organisation', 'She set up her own company in 2019.'), -- set up
('dHVybiBkb3du', 'to refuse an offer', 'He turned down the job because the pay was low.'); -- turn down

-- Irregular verbs: base form, past simple and past participle.
CREATE TABLE irregular_verb (keyword TEXT, past TEXT, past_participle TEXT);
INSERT INTO irregular_verb (keyword, past, past_participle) VALUES
('arise', 'arose', 'arisen'),
('begin', 'began', 'begun'),
('choose', 'chose', 'chosen'),
('draw', 'drew', 'drawn'),
('forget', 'forgot', 'forgotten'),
('go', 'went', 'gone'),
('rise', 'rose', 'risen'),
('write', 'wrote', 'written');
